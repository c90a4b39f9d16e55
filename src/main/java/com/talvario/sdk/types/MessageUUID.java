package com.talvario.sdk.types;

import android.content.Intent;

/**
 * The id of a pushed message. Put on the intent that fires when its notification is dismissed, so
 * the dismissal can be recorded against the message.
 */
public final class MessageUUID {
    public static final String EXTRA_MESSAGE_UUID = "com.talvario.extra.MESSAGE_UUID";

    public final String uuid;

    public MessageUUID(String uuid) {
        this.uuid = uuid;
    }

    public void addToIntentExtras(Intent intent) {
        intent.putExtra(EXTRA_MESSAGE_UUID, uuid);
    }

    @Override
    public String toString() {
        return uuid;
    }
}
