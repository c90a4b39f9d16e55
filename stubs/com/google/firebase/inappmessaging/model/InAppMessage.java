// Stand-in for Firebase In-App Messaging (com.google.firebase:firebase-inappmessaging), which no
// registry serves in a usable version: the base of every in-app message, which knows its kind.
package com.google.firebase.inappmessaging.model;

public abstract class InAppMessage {
    public final MessageType messageType;

    protected InAppMessage(MessageType messageType) {
        this.messageType = messageType;
    }

    public MessageType getMessageType() {
        return messageType;
    }
}
