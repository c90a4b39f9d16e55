/*
 * Wear payload tagged NOTIFICATION_DATA_TYPE carrying a title, message, tag, the related
 * DeviceWear, a type string, a NotificationBarChannel and a dismissal id. There are no setters,
 * though the DeviceWear it holds is itself mutable. Instances compare by content.
 */
package com.dallenia.safepath.family.shared.data.model;

import com.dallenia.safepath.family.shared.notificationbar.NotificationBarChannel;

import java.util.Objects;

public class NotificationWear extends DataWearable {
    private String title;
    private String message;
    private String tag;
    private DeviceWear deviceWear;
    private String notificationType;
    private NotificationBarChannel channel;
    private String dismissalId;

    public NotificationWear(String time, String title, String message, String tag, DeviceWear deviceWear, String notificationType, NotificationBarChannel channel, String dismissalId) {
        // The time argument becomes the inherited timestamp.
        super("NOTIFICATION_DATA_TYPE", time);
        this.title = title;
        this.message = message;
        this.tag = tag;
        this.deviceWear = deviceWear;
        this.notificationType = notificationType;
        this.channel = channel;
        this.dismissalId = dismissalId;
    }

    public NotificationBarChannel getChannel() {
        return channel;
    }

    public DeviceWear getDeviceWear() {
        return deviceWear;
    }

    public String getDismissalId() {
        return dismissalId;
    }

    public String getMessage() {
        return message;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTag() {
        return tag;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        NotificationWear that = (NotificationWear) o;
        // The inherited dataType and timestamp are not compared, so two notifications with the
        // same content sent at different times are equal. The channel is compared by identity with
        // ==.
        return Objects.equals(title, that.title) &&
                Objects.equals(message, that.message) &&
                Objects.equals(tag, that.tag) &&
                Objects.equals(deviceWear, that.deviceWear) &&
                Objects.equals(notificationType, that.notificationType) &&
                channel == that.channel &&
                Objects.equals(dismissalId, that.dismissalId);
    }

    @Override
    public int hashCode() {
        // Like equals, the hash leaves out the timestamp.
        return Objects.hash(title, message, tag, deviceWear, notificationType, channel, dismissalId);
    }

    @Override
    public String toString() {
        return "NotificationWear{" +
                "title='" + title + '\'' +
                ", message='" + message + '\'' +
                ", tag='" + tag + '\'' +
                ", deviceWear=" + deviceWear +
                ", notificationType='" + notificationType + '\'' +
                ", channel=" + channel +
                ", dismissalId='" + dismissalId + '\'' +
                "} " + super.toString();
    }
}
