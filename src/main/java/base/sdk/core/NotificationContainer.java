package base.sdk.core;

import android.app.Notification;

/** A notification the collision/drive SDK shows while its trip service runs in the foreground, with its id. */
public class NotificationContainer {
    public final int id;
    public final Notification notification;

    public NotificationContainer(int id, Notification notification) {
        this.id = id;
        this.notification = notification;
    }

    public int getId() {
        return id;
    }

    public Notification getNotification() {
        return notification;
    }
}
