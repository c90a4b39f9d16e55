/*
 * Service-running notification on the service status channel, tagged with the class's simple name.
 * build2 adds only the icon and a tap intent built by NotificationIntentBuilder, keeping whatever
 * title and text setNotification set.
 */
package app.notifications;

import android.app.Notification;
import android.content.Context;

import app.resources4.DrawableRes;

import com.dallenia.safepath.family.shared.data.model.NotificationWear;
import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

public final class ServiceNotification extends BaseNotification {
    public ServiceNotification(Context context) {
        super(context, NotificationBarChannel.SERVICE_STATUS_CHANNEL);
    }

    @Override
    public final String getTag() {
        return ServiceNotification.class.getSimpleName();
    }

    @Override
    public final Notification build2() {
        builder.setSmallIcon(DrawableRes.ic_notification_service_on);
        NotificationIntentBuilder intentBuilder = new NotificationIntentBuilder(context);
        // Unlike createBuilder, which passes false as the second flag, this passes true.
        intentBuilder.addMainActivity(false, true);
        builder.setContentIntent(intentBuilder.buildPendingIntent());
        return builder.build();
    }

    @Override
    public final NotificationWear toWear() {
        return null;
    }

    /**
     * Adds nothing beyond the base setup.
     */
    @Override
    public final BaseNotification setNotification(com.dallenia.safepath.family.core.data.model.notification.Notification notification) {
        super.setNotification(notification);
        return this;
    }
}
