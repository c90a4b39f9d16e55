/*
 * Reads the app's notification state from the system notification manager, which the constructor
 * fetches once. One nested check tells whether notifications are enabled for the app; the other
 * maps each channel id to whether that channel may show notifications.
 */
package m2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Reads the app's notification permission state from the system notification manager (the checks
 * AndroidX's NotificationManagerCompat makes, by API level).
 */
public class NotificationPermissionHelper {

    public final NotificationManager notificationManager;

    public NotificationPermissionHelper(Context context) {
        this.notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    public static final class EnabledCheck {
        private EnabledCheck() {
        }

        public static boolean areNotificationsEnabled(NotificationManager notificationManager) {
            // A null manager counts as enabled, so a missing system service never reports
            // notifications as blocked.
            return notificationManager == null || notificationManager.areNotificationsEnabled();
        }
    }

    public static final class ChannelStatusCheck {
        private ChannelStatusCheck() {
        }

        /** Channel id -> whether the channel may show notifications (importance above NONE). */
        public static Map<String, Boolean> getChannelStatus(NotificationManager notificationManager) {
            // LinkedHashMap keeps channels in the order the manager returns them.
            Map<String, Boolean> status = new LinkedHashMap<>();
            // Channels exist only from API 26 (O); below that, or without a manager, the result is
            // an empty map, never null.
            if (notificationManager == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                return status;
            }
            for (NotificationChannel channel : notificationManager.getNotificationChannels()) {
                // A channel at IMPORTANCE_NONE maps to false; any other importance maps to true.
                status.put(channel.getId(),
                        channel.getImportance() != NotificationManager.IMPORTANCE_NONE);
            }
            return status;
        }
    }
}
