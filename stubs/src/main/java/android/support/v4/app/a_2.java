// Stands in for the support library's ActivityCompat (shortened name); the permission request code is 4,
// the one the activities' onRequestPermissionsResult check.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;

public class a_2 {
    public static int a(Context context, String permission) { return context.checkSelfPermission(permission); }

    public static void a(Activity activity, String[] permissions) { activity.requestPermissions(permissions, 4); }
}
