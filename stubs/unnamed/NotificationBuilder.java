// Stand-in for AndroidX NotificationCompatBuilder: turns a yc0.c into a framework Notification.
package unnamed;

import android.app.Notification;
import android.os.Build;

public final class NotificationBuilder {
    public final Notification.Builder builder;

    public NotificationBuilder(yc0.c c) {
        builder = Build.VERSION.SDK_INT >= 26 ? new Notification.Builder(c.a, c.channelId) : new Notification.Builder(c.a);
        builder.setContentTitle(c.e).setContentText(c.f).setSubText(c.m).setContentIntent(c.g)
                .setSmallIcon(c.r.icon).setWhen(c.r.when).setShowWhen(true).setUsesChronometer(c.k);
        if (c.largeIcon != null) builder.setLargeIcon(c.largeIcon);
    }

    public Notification build() {
        return builder.build();
    }
}
