package notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Shows one plain notification with a message (e.g. "download complete"): the title is the app's
 * name unless one is given, and tapping it opens contentIntent when there is one. The same message
 * replaces its earlier notification.
 */
public final class MessageNotifier {
    public static final String CHANNEL_ID = "messages";

    public final Context context;
    public final String message;
    public final String title;
    public final PendingIntent contentIntent;

    public MessageNotifier(Context context, String message, String title, PendingIntent contentIntent) {
        this.context = context;
        this.message = message;
        this.title = title;
        this.contentIntent = contentIntent;
    }

    public void show() {
        NotificationManagerCompat manager = NotificationManagerCompat.from(context);
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        manager.createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_DEFAULT)
                        .setName(appName)
                        .build());
        Notification notification = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title != null ? title : appName)
                .setContentText(message)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build();
        manager.notify(CHANNEL_ID, message == null ? 0 : message.hashCode(), notification);
    }
}
