// Stands in for the support library's TaskStackBuilder (shortened name): collects an intent with its
// manifest parent chain and makes the PendingIntent for the stack.
package android.support.v4.app;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import java.util.ArrayList;

/**
 * a(Intent) inserts each manifest parentActivityName ancestor ahead of the intent, root first;
 * Stack.a always uses request code 0 and update-current, immutable flags.
 */
public class as {
    public static final Stack a = new Stack();
    public final ArrayList<Intent> b = new ArrayList<>();
    public final Context c;

    private as(Context context) { c = context; }

    public static as a(Context context) { return new as(context); }

    public as a(Intent intent) {
        int at = b.size();
        ComponentName cn = intent.getComponent();
        try {
            while (cn != null) {
                String parent = c.getPackageManager().getActivityInfo(cn, 0).parentActivityName;
                if (parent == null) break;
                cn = new ComponentName(cn.getPackageName(), parent);
                b.add(at, new Intent().setComponent(cn));
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        b.add(intent);
        return this;
    }

    public static class Stack {
        public PendingIntent a(Context context, Intent[] intents) {
            return PendingIntent.getActivities(context, 0, intents, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }
    }
}
