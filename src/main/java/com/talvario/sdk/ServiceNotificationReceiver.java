package com.talvario.sdk;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.talvario.sdk.types.ServiceNotificationType;

/**
 * The app's receiver for the drive SDK's service notifications (missing permission, Bluetooth
 * off, standby...). It posts the notification with the app's description for the type, or the
 * type's name when the app gives none; tapping it opens the app's main screen.
 */
public abstract class ServiceNotificationReceiver extends BroadcastReceiver {

    public static final String EXTRA_NOTIFICATION_TYPE = "com.talvario.extra.SERVICE_NOTIFICATION_TYPE";
    public static final String EXTRA_NOTIFICATION_ID = "com.talvario.extra.SERVICE_NOTIFICATION_ID";
    static final String CHANNEL_ID = "cmt_service_notifications";

    private Context context;

    public Context getContext() {
        return context;
    }

    public abstract Intent getStartMainActivityIntent();

    /**
     * The text for a notification of this type, or null for the default.
     */
    public abstract String getDescription(ServiceNotificationType type, Integer notificationId);

    @Override
    public void onReceive(Context context, Intent intent) {
        this.context = context;
        ServiceNotificationType type = intent.getParcelableExtra(EXTRA_NOTIFICATION_TYPE);
        if (type == null) return;
        Integer notificationId = intent.hasExtra(EXTRA_NOTIFICATION_ID)
                ? intent.getIntExtra(EXTRA_NOTIFICATION_ID, 0) : null;
        String description = getDescription(type, notificationId);
        if (description == null) description = type.name();

        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            nm.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Drive service",
                    NotificationManager.IMPORTANCE_DEFAULT));
        }
        PendingIntent open = PendingIntent.getActivity(context, type.ordinal(), getStartMainActivityIntent(),
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentText(description)
                .setContentIntent(open)
                .setAutoCancel(true);
        nm.notify(notificationId != null ? notificationId : type.ordinal() + 1000, builder.build());
    }
}
