package com.dallenia.safepath.family.core.data.model.notification;

import java.util.Date;

/**
 * A push notification as the back end sends it: the envelope (id, the device's udid, the type,
 * title, body and creation time) and its payload, whose class the type names
 * (NotificationType.getNotificationDataClass, filled in by NotificationDeserializer).
 * The copy constructor views the same notification with its payload typed, e.g.
 * {@code new Notification<Sos>(notification).getData()}.
 */
public class Notification<T> {
    private String id;
    private String udid;
    private NotificationType type;
    private String title;
    private String body;
    private Date createdAt;
    private T data;

    public Notification() {
    }

    @SuppressWarnings("unchecked")
    public Notification(Notification<?> other) {
        this.id = other.id;
        this.udid = other.udid;
        this.type = other.type;
        this.title = other.title;
        this.body = other.body;
        this.createdAt = other.createdAt;
        this.data = (T) other.data;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public NotificationType getType() {
        return type;
    }

    public void setType(NotificationType type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public Date getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(Date createdAt) {
        this.createdAt = createdAt;
    }

    /** When the notification was created; the same value as getCreatedAt. */
    public Date getDate() {
        return createdAt;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "Notification{id=" + id + ", udid=" + udid + ", type=" + type + ", title=" + title
                + ", body=" + body + ", createdAt=" + createdAt + ", data=" + data + "}";
    }
}
