// Stand-in for AndroidX NotificationCompat (obfuscated yc0): its Builder `c` with the fields the service sets.
package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

public final class yc0 {
    /** NotificationCompat.Builder: e title, f text, g content intent, m sub text, k chronometer, r the notification (icon, when). */
    public static final class c {
        public final Context a;
        public final String channelId;
        public CharSequence e, f, m;
        public PendingIntent g;
        public Bitmap largeIcon;
        public boolean k;
        public final Notification r = new Notification();

        public c(Context context, String channelId) {
            this.a = context;
            this.channelId = channelId;
            r.when = System.currentTimeMillis();
        }

        /** limitCharSequenceLength: null stays null, longer than 5120 chars is cut. */
        public static CharSequence a(CharSequence cs) {
            return cs != null && cs.length() > 5120 ? cs.subSequence(0, 5120) : cs;
        }

        /** setLargeIcon. */
        public c b(Bitmap icon) {
            largeIcon = icon;
            return this;
        }
    }
}
