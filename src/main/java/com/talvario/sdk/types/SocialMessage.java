/*
 * A cheer or taunt tied to a friend, with its date, a wasSent flag and a local id.
 */
package com.talvario.sdk.types;

import java.util.Date;

public class SocialMessage {
    public int friendId;
    /**
     * transient keeps this flag and localMsgId out of Gson and Java serialization, so only
     * friendId, messageDate and messageType travel in JSON.
     */
    public transient boolean wasSent;
    public Date messageDate;
    public SocialMessageType messageType;

    public transient int localMsgId;

    public SocialMessage(int localMsgId, int friendId, boolean wasSent,
            Date messageDate, SocialMessageType messageType) {
        this.localMsgId = localMsgId;
        this.friendId = friendId;
        this.wasSent = wasSent;
        this.messageDate = messageDate;
        this.messageType = messageType;
    }

    /**
     * Leaves localMsgId at 0. The argument order differs from the other constructor: friendId,
     * date, wasSent, then type.
     */
    public SocialMessage(int friendId, Date messageDate, boolean wasSent,
            SocialMessageType messageType) {
        this.friendId = friendId;
        this.messageDate = messageDate;
        this.messageType = messageType;
        this.wasSent = wasSent;
    }

    @Override
    public String toString() {
        return "SocialMessage [localMsgId=" + localMsgId +
                ", friendId=" + friendId + ", wasSent=" + wasSent +
                ", messageDate=" + messageDate +
                ", messageType=" + messageType + "]";
    }


}
