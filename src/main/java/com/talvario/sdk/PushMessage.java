package com.talvario.sdk;

import com.talvario.sdk.types.MessageUUID;

/**
 * A pushed message as NotificationHelper posts it: the text, where a tap leads (a URL, or a screen
 * of the app's main activity and optionally a friend on it), the notification id and the message's
 * id for recording its dismissal.
 */
public final class PushMessage {
    /**
     * Ids of the info-only status bar notes, which are cleared when the app comes to the foreground.
     * No code of this app posts such a note, so the list is empty.
     */
    public static final int[] INFO_NOTE_LIST = new int[0];

    public String customText;
    public String targetUrl;
    public String targetView;
    public int noteId;
    public int targetFriendId;
    public MessageUUID messageUUID;

    public PushMessage() {
    }

    public PushMessage(String customText, String targetUrl, String targetView, int noteId, int targetFriendId, MessageUUID messageUUID) {
        this.customText = customText;
        this.targetUrl = targetUrl;
        this.targetView = targetView;
        this.noteId = noteId;
        this.targetFriendId = targetFriendId;
        this.messageUUID = messageUUID;
    }
}
