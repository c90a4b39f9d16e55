/*
 * Request to send a cheer or taunt to one friend, pairing the friend's id with a
 * SocialMessageType; both fields stay public and mutable.
 */
package com.talvario.sdk.types;

public class SendSocialMessageRequest {
    public int friendId;
    public SocialMessageType messageType;

    public SendSocialMessageRequest(int friendId, SocialMessageType messageType) {
        this.friendId = friendId;
        this.messageType = messageType;
    }

    @Override
    public String toString() {
        return "SendSocialMessageRequest [" +
                "friendId=" + friendId +
                ", messageType=" + messageType + "]";
    }
}
