package com.talvario.sdk;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;

import com.talvario.sdk.types.ServiceNotificationType;

/**
 * Hands the SDK's service notifications to the app: a broadcast, limited to this package, that the
 * app's ServiceNotificationReceiver turns into a notification (id type.ordinal() + 1000 when no id
 * is given). Repeats of the types ServiceNotificationType.shouldSuppressRepeats names are not sent
 * again until cancelled.
 */
public class ServiceNotifier {
    public static final String ACTION_SERVICE_NOTIFICATION = "com.talvario.action.SERVICE_NOTIFICATION";

    private static ServiceNotifier instance;

    private final Context context;
    private final java.util.Set<ServiceNotificationType> shown = java.util.EnumSet.noneOf(ServiceNotificationType.class);

    ServiceNotifier(@NonNull Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized ServiceNotifier get(@NonNull Context context) {
        if (instance == null) {
            instance = new ServiceNotifier(context);
        }
        return instance;
    }

    /** Posts the notification of this type under the receiver's default id for the type. */
    public synchronized void showNotification(@NonNull ServiceNotificationType type, int value) {
        if (ServiceNotificationType.shouldSuppressRepeats(type) && shown.contains(type)) {
            return;
        }
        shown.add(type);
        Intent intent = new Intent(ACTION_SERVICE_NOTIFICATION)
                .setPackage(context.getPackageName())
                .putExtra(ServiceNotificationReceiver.EXTRA_NOTIFICATION_TYPE, (android.os.Parcelable) type)
                .putExtra(ServiceNotificationReceiver.EXTRA_NOTIFICATION_ID, type.ordinal() + 1000);
        context.sendBroadcast(intent);
    }

    /** Removes the notification of this type (posted under the receiver's default id). */
    public synchronized void cancelNotification(@NonNull ServiceNotificationType type) {
        shown.remove(type);
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (nm != null) {
            nm.cancel(type.ordinal() + 1000);
        }
    }
}
