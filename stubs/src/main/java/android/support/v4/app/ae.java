// Stands in for the support library's NotificationCompat (shortened name): Builder and BigTextStyle on
// android.app.Notification.Builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

/**
 * Forwards builder calls to a framework Notification.Builder; the colour, content intent and large
 * icon are read from public fields only when b() builds.
 */
public class ae {
    public static class d_2 {
        private final Notification.Builder builder;
        public int z;
        public PendingIntent d;
        public Bitmap g;

        public d_2(Context context) { builder = new Notification.Builder(context); }

        public d_2 a(int icon) { builder.setSmallIcon(icon); return this; }
        public d_2 a(CharSequence title) { builder.setContentTitle(title); return this; }
        public d_2 b(CharSequence text) { builder.setContentText(text); return this; }
        public d_2 a(c_2 style) { builder.setStyle(style.style); return this; }

        public Notification b() {
            return builder.setColor(z).setContentIntent(d).setLargeIcon(g).build();
        }
    }

    public static class c_2 {
        final Notification.BigTextStyle style = new Notification.BigTextStyle();

        public c_2 b(CharSequence text) { style.bigText(text); return this; }
        public c_2 a(CharSequence title) { style.setBigContentTitle(title); return this; }
    }
}
