/*
 * Wraps a list of SocialMessage, built from either one message or a whole list.
 */
package com.talvario.sdk.types;

import java.util.ArrayList;
import java.util.List;

public class SocialMessages {
    public final List<SocialMessage> messages;

    public SocialMessages(SocialMessage message) {
        this.messages = new ArrayList<SocialMessage>();
        messages.add(message);
    }

    /**
     * Keeps the given list itself, so later changes the caller makes to it show up here.
     */
    public SocialMessages(List<SocialMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "SocialMessages{" +
                "messages=" + messages +
                '}';
    }

}
