package b.v.a;

import android.app.Notification;

/** A notification the drive SDK shows in the foreground, with its id. */
public class s {
    public final int a;
    public final Notification b;

    public s(int id, Notification notification) {
        this.a = id;
        this.b = notification;
    }

    public int getId() {
        return a;
    }

    public Notification getNotification() {
        return b;
    }
}
