package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.Message
import dr.b_2
import dr.h_2
import dr.u_2

@Dao
interface MessageDao : BaseDao<Message> {

    @Query("SELECT * FROM message WHERE conversationId = :conversationId ORDER BY date")
    fun getMessages(conversationId: String): h_2<List<Message>>

    /**
     * Ascending date with LIMIT gives the oldest count messages of the conversation.
     */
    @Query("SELECT * FROM message WHERE conversationId = :conversationId ORDER BY date LIMIT :count")
    fun getOldestMessages(count: Int, conversationId: String): u_2<List<Message>>

    @Query("SELECT * FROM message WHERE conversationId = :deviceId AND isRead = 1 ORDER BY date")
    fun getUnreadMessages(conversationId: String, deviceId: String): u_2<List<Message>>

    @Query("SELECT * FROM message WHERE payloadId = :payloadId")
    fun getByPayloadId(payloadId: Long): u_2<Message>

    /**
     * The subquery picks this conversation's count oldest rows, so trimming keeps the newest
     * messages. The Int is the number of rows deleted.
     */
    @Query("DELETE FROM message WHERE conversationId = :conversationId AND _id IN (SELECT _id FROM message WHERE conversationId = :conversationId ORDER BY date LIMIT :count)")
    fun deleteOldestMessages(count: Int, conversationId: String): u_2<Int>

    @Query("SELECT COUNT(1) FROM message WHERE conversationId = :conversationId")
    fun getMessagesCount(conversationId: String): u_2<Int>

    @Query("DELETE FROM message WHERE conversationId = ''")
    fun deleteMessages(): b_2

    @Query("DELETE FROM message WHERE conversationId = :conversationId")
    fun removeMessagesByConversationId(conversationId: String): u_2<Int>

    @Query("SELECT DISTINCT conversationId FROM message")
    fun getDistinctConversationIds(): u_2<List<String>>

    /**
     * Only unread inbound rows change. Outbound messages are never touched.
     */
    @Query("UPDATE message SET isRead = '1' WHERE conversationId = :conversationId AND isRead = '0' AND type = 'Inbound'")
    fun markAllMessagesAsRead(conversationId: String): b_2

    /**
     * Uses the same filter as markAllMessagesAsRead, so after that update runs this count reaches
     * zero.
     */
    @Query("SELECT COUNT(1) FROM message WHERE conversationId = :conversationId AND isRead = '0' AND type = 'Inbound'")
    fun getUnreadMessagesCount(conversationId: String): h_2<Int>
}
