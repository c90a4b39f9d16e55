/*
 * Room queries over the message table, keyed by conversationId and mostly ordered by ascending
 * date. The two Flowable queries re-emit whenever the table changes, so the message list and
 * unread count follow writes made through the Single and Completable calls, such as
 * markAllMessagesAsRead. The count and delete-oldest queries let callers cap the size of one
 * conversation.
 */
package com.dallenia.safepath.family.core.data.database.dao

import androidx.room.Dao
import androidx.room.Query
import com.dallenia.safepath.family.core.data.model.Message
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single

@Dao
interface MessageDao : BaseDao<Message> {

    @Query("SELECT * FROM message WHERE conversationId = :conversationId ORDER BY date")
    fun getMessages(conversationId: String): Flowable<List<Message>>

    /**
     * Ascending date with LIMIT returns the earliest count messages, the same rows
     * deleteOldestMessages removes.
     */
    @Query("SELECT * FROM message WHERE conversationId = :conversationId ORDER BY date LIMIT :count")
    fun getOldestMessages(count: Int, conversationId: String): Single<List<Message>>

    @Query("SELECT * FROM message WHERE conversationId = :conversationId AND isRead = 0 ORDER BY date")
    fun getUnreadMessages(conversationId: String, deviceId: String): Single<List<Message>>

    /**
     * With no row for this payloadId, Room ends the Single with an error instead of emitting.
     */
    @Query("SELECT * FROM message WHERE payloadId = :payloadId")
    fun getByPayloadId(payloadId: Long): Single<Message>

    /**
     * The subquery picks the ids of the count oldest rows in the conversation, and the outer
     * delete removes them and emits how many went. For example, count 10 on 25 messages removes
     * the 10 earliest and leaves 15.
     */
    @Query("DELETE FROM message WHERE conversationId = :conversationId AND _id IN (SELECT _id FROM message WHERE conversationId = :conversationId ORDER BY date LIMIT :count)")
    fun deleteOldestMessages(count: Int, conversationId: String): Single<Int>

    @Query("SELECT COUNT(1) FROM message WHERE conversationId = :conversationId")
    fun getMessagesCount(conversationId: String): Single<Int>

    @Query("DELETE FROM message")
    fun deleteMessages(): Completable

    @Query("DELETE FROM message WHERE conversationId = :conversationId")
    fun removeMessagesByConversationId(conversationId: String): Single<Int>

    @Query("SELECT DISTINCT conversationId FROM message")
    fun getDistinctConversationIds(): Single<List<String>>

    /**
     * Only inbound unread rows change, so outbound messages never count as unread; the Flowable
     * from getUnreadMessagesCount then re-emits its new total.
     */
    @Query("UPDATE message SET isRead = '1' WHERE conversationId = :conversationId AND isRead = '0' AND type = 'Inbound'")
    fun markAllMessagesAsRead(conversationId: String): Completable

    @Query("SELECT COUNT(1) FROM message WHERE conversationId = :conversationId AND isRead = '0' AND type = 'Inbound'")
    fun getUnreadMessagesCount(conversationId: String): Flowable<Int>
}
