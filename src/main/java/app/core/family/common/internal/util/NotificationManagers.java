package app.core.family.common.internal.util;

import android.app.NotificationManager;
import android.content.Context;

/** The system notification manager the event handlers post through. */
public final class NotificationManagers {

    private NotificationManagers() {
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }
}
