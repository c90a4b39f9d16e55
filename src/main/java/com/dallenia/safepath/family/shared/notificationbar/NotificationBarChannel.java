/*
 * Describes every notification channel the app uses as an enum constant carrying string and color
 * resource IDs plus sound, vibration, badge and lock-screen settings. getChannel turns one
 * constant into a fresh NotificationChannel by resolving the resources against a Context and
 * mapping the legacy Notification priority to a channel importance through
 * getImportanceFromPriority. The channel is only built and returned here, so the caller must still
 * register it with the system. The getters expose the raw stored values, mostly resource IDs, for
 * code that builds notifications on the channel.
 */
package com.dallenia.safepath.family.shared.notificationbar;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;

import app.resources2.ColorRes;
import app.resources2.StringIds;

public enum NotificationBarChannel {
    /**
     * Maximum priority becomes IMPORTANCE_MAX in getChannel, and this constant also plays the
     * default notification sound, vibrates, shows a badge and stays fully visible on the lock
     * screen.
     */
    ALERTS_CHANNEL(
        StringIds.alerts_channel_id,
        StringIds.alerts_channel_name,
        StringIds.alerts_channel_description,
        Notification.PRIORITY_MAX,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.alerts_lights_color,
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        true,
        true,
        Notification.VISIBILITY_PUBLIC
    ),
    /**
     * A null sound passed to setSound gives a channel with no sound, and low priority maps to
     * IMPORTANCE_LOW.
     */
    LOCATION_CHANNEL(
        StringIds.location_channel_id,
        StringIds.location_channel_name,
        StringIds.location_channel_description,
        Notification.PRIORITY_LOW,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        null,
        false,
        false,
        Notification.VISIBILITY_PRIVATE
    ),
    PROTECTION_CHANNEL(
        StringIds.protection_channel_id,
        StringIds.protection_channel_name,
        StringIds.protection_channel_description,
        Notification.PRIORITY_DEFAULT,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        null,
        false,
        false,
        Notification.VISIBILITY_PUBLIC
    ),
    /**
     * Although a sound URI is given, low priority maps to IMPORTANCE_LOW, and VISIBILITY_SECRET
     * keeps these notifications off a secure lock screen.
     */
    SERVICE_STATUS_CHANNEL(
        StringIds.service_channel_id,
        StringIds.service_status_channel_name,
        StringIds.service_status_channel_description,
        Notification.PRIORITY_LOW,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        false,
        false,
        Notification.VISIBILITY_SECRET
    ),
    /**
     * Uses the same delivery settings as ALERTS_CHANNEL, apart from the light color.
     */
    MESSAGE_CHANNEL(
        StringIds.message_channel_id,
        StringIds.message_channel_name,
        StringIds.message_channel_description,
        Notification.PRIORITY_MAX,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        true,
        true,
        Notification.VISIBILITY_PUBLIC
    ),
    VPN_CHANNEL(
        StringIds.vpn_channel_id,
        StringIds.vpn_channel_name,
        StringIds.vpn_channel_description,
        Notification.PRIORITY_LOW,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        null,
        false,
        false,
        Notification.VISIBILITY_PRIVATE
    ),
    /**
     * Default priority maps to IMPORTANCE_DEFAULT, and the channel plays the default notification
     * sound without vibration or a badge.
     */
    PARENTAL_CONTROLS_CHANNEL(
        StringIds.parental_controls_channel_id,
        StringIds.parental_controls_channel_name,
        StringIds.parental_controls_channel_description,
        Notification.PRIORITY_DEFAULT,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        false,
        false,
        Notification.VISIBILITY_PRIVATE
    ),
    SYNC_NOTIFICATION(
        StringIds.sync_channel_id,
        StringIds.sync_channel_name,
        StringIds.sync_channel_description,
        Notification.PRIORITY_DEFAULT,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
        false,
        false,
        Notification.VISIBILITY_PRIVATE
    ),
    DRIVE_STATE_CHANNEL(
        StringIds.drive_state_channel_id,
        StringIds.drive_state_channel_name,
        StringIds.drive_state_channel_description,
        Notification.PRIORITY_LOW,
        ColorRes.notification_icon_background_color,
        false,
        ColorRes.primary,
        null,
        false,
        false,
        Notification.VISIBILITY_PRIVATE
    );

    /*
    There exists several priorities: -2 (min), -1 (low), 0 (default), 1 (high), 2 (max)
     */
    private final int id;
    /**
     * Like id and description, this is a string resource ID that getChannel resolves with
     * context.getString.
     */
    private final int name;
    private final int description;
    private final int priority;
    /**
     * Color resource ID returned only by getColor; getChannel never applies it to the channel.
     */
    private final int color;
    /**
     * Every constant passes false here, so the light color is set on each channel but lights stay
     * off.
     */
    private final boolean lightsEnabled;
    /**
     * Color resource ID that getChannel resolves with context.getColor before setting it as the
     * light color.
     */
    private final int lightsColor;
    private final Uri sound;
    private final boolean vibrationEnabled;
    private final boolean showBadge;
    /**
     * Holds one of the Notification.VISIBILITY_* values, passed unchanged to
     * setLockscreenVisibility.
     */
    private final int lockScreenVisibility;

    /**
     * Arguments are stored exactly as given with no checks, so each constant's argument list must
     * follow this parameter order.
     */
    NotificationBarChannel(int id, int name, int description, int priority, int color, boolean lightsEnabled, int lightsColor, Uri sound,
                           boolean vibrationEnabled, boolean showBadge, int lockScreenVisibility) {
        this.id = id;
        this.name = name;
        this.description = description;
        this.priority = priority;
        this.color = color;
        this.lightsEnabled = lightsEnabled;
        this.lightsColor = lightsColor;
        this.sound = sound;
        this.vibrationEnabled = vibrationEnabled;
        this.showBadge = showBadge;
        this.lockScreenVisibility = lockScreenVisibility;
    }

    /**
     * Builds a new channel object on every call from the current Context, so names and
     * descriptions come out in that Context's locale. NotificationChannel only exists on Android
     * 8.0 (API 26) and later.
     */
    public NotificationChannel getChannel(Context context) {
        NotificationChannel channel;
        channel = new NotificationChannel(context.getString(this.id), context.getString(this.name), getImportanceFromPriority(priority));
        channel.setDescription(context.getString(this.description));
        channel.enableLights(lightsEnabled);
        channel.setLightColor(context.getColor(lightsColor));
        // AUDIO_ATTRIBUTES_DEFAULT is used for every channel; only the sound URI differs between
        // constants.
        channel.setSound(sound, Notification.AUDIO_ATTRIBUTES_DEFAULT);
        channel.setLockscreenVisibility(lockScreenVisibility);
        channel.enableVibration(vibrationEnabled);
        channel.setShowBadge(showBadge);
        return channel;
    }

    /**
     * Maps legacy priorities to channel importance, for example PRIORITY_LOW (-1) becomes
     * IMPORTANCE_LOW. PRIORITY_DEFAULT and any value not listed, such as 5, fall through to
     * IMPORTANCE_DEFAULT.
     */
    private static int getImportanceFromPriority(int priority) {
        switch (priority) {
            case Notification.PRIORITY_MIN:     // -2 is min
                return NotificationManager.IMPORTANCE_MIN;
            case Notification.PRIORITY_LOW:     // -1 is low
                return NotificationManager.IMPORTANCE_LOW;
            case Notification.PRIORITY_HIGH:    // 1 is high
                return NotificationManager.IMPORTANCE_HIGH;
            case Notification.PRIORITY_MAX:     // 2 is max
                return NotificationManager.IMPORTANCE_MAX;
            default:                            // 0 is default
                return NotificationManager.IMPORTANCE_DEFAULT;
        }
    }

    /**
     * Returns the resource ID, not a resolved ARGB color, so callers must resolve it themselves.
     */
    public int getColor() {
        return color;
    }

    public int getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public int getLightsColor() {
        return lightsColor;
    }

    public int getLockScreenVisibility() {
        return lockScreenVisibility;
    }

    public int getName() {
        return name;
    }

    public int getPriority() {
        return priority;
    }

    public Uri getSound() {
        return sound;
    }

    /**
     * Inverts the stored flag, so constants built with vibrationEnabled true report false here.
     */
    public boolean isVibrationDisabled() {
        return !vibrationEnabled;
    }
}
