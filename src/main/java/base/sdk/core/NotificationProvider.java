package base.sdk.core;

import android.content.Context;

/**
 * Supplies the SDK's foreground notifications for its three states. The app names its class at
 * setup; the trip service loads it by name (TripService.getNotificationContainer).
 */
public interface NotificationProvider {
    NotificationContainer getWaitingForDriveNotificationContainer(Context context);

    NotificationContainer getInDriveNotificationContainer(Context context);

    NotificationContainer getMaybeInDriveNotificationContainer(Context context);
}
