package com.dallenia.safepath.family.core.data.model;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.Date;

/**
 * A chat message kept in the Message table (see SafePathAndroidDatabase's migrations and
 * MessageDao_Impl). conversationId is the peer device the message belongs to.
 */
@Entity(tableName = "Message")
public class Message {
    @PrimaryKey(autoGenerate = true)
    private int id;
    private PayloadType type;
    private String payload;
    private String from;
    private String to;
    private Date createdAt;
    @ColumnInfo(name = "payload_data_id")
    private Long payloadDataId;
    @ColumnInfo(name = "conversation_id")
    private String conversationId;
    private boolean seen;

    public int getId() { return id; }
    public void setId(int id) { this.id = id; }
    public PayloadType getType() { return type; }
    public void setType(PayloadType type) { this.type = type; }
    public String getPayload() { return payload; }
    public void setPayload(String payload) { this.payload = payload; }
    public String getFrom() { return from; }
    public void setFrom(String from) { this.from = from; }
    public String getTo() { return to; }
    public void setTo(String to) { this.to = to; }
    public Date getCreatedAt() { return createdAt; }
    public void setCreatedAt(Date createdAt) { this.createdAt = createdAt; }
    public Long getPayloadDataId() { return payloadDataId; }
    public void setPayloadDataId(Long payloadDataId) { this.payloadDataId = payloadDataId; }
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    public boolean getSeen() { return seen; }
    public void setSeen(boolean seen) { this.seen = seen; }

    /** The id of the conversation between the owner's device and the peer device, owner first. */
    public static String buildConversationId(String ownerUdid, String peerUdid) {
        return ownerUdid + "_" + peerUdid;
    }

    /** The peer's udid in a conversation id (what follows the owner's udid and "_"), or "" if none. */
    public static String getRemotePeerIdFromConversationId(String conversationId) {
        int separator = conversationId == null ? -1 : conversationId.indexOf('_');
        return separator < 0 ? "" : conversationId.substring(separator + 1);
    }

    @Override
    public String toString() {
        return "Message{id=" + id + ", type=" + type + ", from='" + from + "', to='" + to + "', createdAt=" + createdAt
                + ", payloadDataId=" + payloadDataId + ", conversationId='" + conversationId + "', seen=" + seen + '}';
    }
}
