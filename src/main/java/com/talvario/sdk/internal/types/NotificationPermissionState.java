package com.talvario.sdk.internal.types;

import java.util.Collections;
import java.util.Map;

/**
 * Whether the app may post notifications, the state of each notification channel (id -> may show)
 * and the id of the channel the drive SDK's listener service posts to.
 */
public class NotificationPermissionState {
    public final boolean enabled;
    public final Map<String, Boolean> channelStatus;
    public final String channelId;

    public NotificationPermissionState(boolean enabled, Map<String, Boolean> channelStatus,
                                       String channelId) {
        this.enabled = enabled;
        this.channelStatus = channelStatus == null
                ? Collections.<String, Boolean>emptyMap() : channelStatus;
        this.channelId = channelId;
    }

    /** The listener's channel can show notifications: permission granted and channel not muted. */
    public boolean isListenerChannelEnabled() {
        if (!enabled) {
            return false;
        }
        Boolean channel = channelId == null ? null : channelStatus.get(channelId);
        return channel == null || channel;
    }

    @Override
    public String toString() {
        return "NotificationPermissionState{enabled=" + enabled + ", channels=" + channelStatus
                + ", channelId=" + channelId + "}";
    }
}
