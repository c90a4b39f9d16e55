package b.v.a;

import android.content.Context;

/** Supplies the drive SDK's foreground notifications for its three states. */
public interface t {
    s getWaitingForDriveNotificationContainer(Context context);

    s getInDriveNotificationContainer(Context context);

    s getMaybeInDriveNotificationContainer(Context context);
}
