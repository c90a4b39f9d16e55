package com.dallenia.safepath.family.core.data.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * A chat message kept in the Message table (see SafePathAndroidDatabase's migrations and
 * MessageDao_Impl). conversationId is the peer device the message belongs to.
 */
@Entity(tableName = "Message")
class Message {
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
    var type: PayloadType? = null
    var payload: String? = null
    var from: String? = null
    var to: String? = null
    var createdAt: Date? = null
    @ColumnInfo(name = "payload_data_id")
    var payloadDataId: Long? = null
    @ColumnInfo(name = "conversation_id")
    var conversationId: String? = null
    var seen: Boolean = false

    override fun toString(): String {
        return "Message(id=$id, type=$type, from=$from, to=$to, createdAt=$createdAt, payloadDataId=$payloadDataId, conversationId=$conversationId, seen=$seen)"
    }
}
