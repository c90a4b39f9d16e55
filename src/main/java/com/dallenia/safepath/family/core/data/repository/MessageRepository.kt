/*
 * Stores and reads messages through MessageDao. Of the EntityRepository methods, only insert and
 * delete work; update, refresh, get and getAll throw UnsupportedOperationException. Reading
 * therefore goes through the conversation and user queries, which return the DAO's streams
 * unchanged.
 */
package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.database.dao.MessageDao
import com.dallenia.safepath.family.core.data.model.Message

class MessageRepository(val messageDao: MessageDao) : EntityRepository<Message, String?> {

    override fun insert(entity: Message): io.reactivex.rxjava3.core.Maybe<Message> {
        // andThen subscribes to Maybe.just only after the DAO insert completes, so the entity is
        // emitted only once it is stored; a failed insert ends the stream with that error and
        // emits nothing.
        return messageDao.insert(entity).andThen(io.reactivex.rxjava3.core.Maybe.just(entity))
    }

    override fun update(entity: Message): io.reactivex.rxjava3.core.Maybe<*> {
        // These throw as soon as they are called, not when a stream is subscribed, so callers get
        // the exception before any Rx chain exists.
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: Message): io.reactivex.rxjava3.core.Completable {
        return messageDao.delete(entity)
    }

    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun get(key: String?): io.reactivex.rxjava3.core.Flowable<Message> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<Message>> {
        throw UnsupportedOperationException("Not implemented")
    }

    // The conversation queries, straight from the DAO.

    fun getMessagesCount(conversationId: String): io.reactivex.rxjava3.core.Single<Int> = messageDao.getMessagesCount(conversationId)

    fun getOldestMessages(count: Int, conversationId: String): io.reactivex.rxjava3.core.Single<List<Message>> =
        messageDao.getOldestMessages(count, conversationId)

    /**
     * The Int returned here and by removeMessagesByConversationId is the DAO's result, passed on
     * unchanged.
     */
    fun deleteOldestMessages(count: Int, conversationId: String): io.reactivex.rxjava3.core.Single<Int> =
        messageDao.deleteOldestMessages(count, conversationId)

    fun removeMessagesByConversationId(conversationId: String): io.reactivex.rxjava3.core.Single<Int> =
        messageDao.removeMessagesByConversationId(conversationId)

    fun getUnreadMessages(conversationId: String, deviceId: String): io.reactivex.rxjava3.core.Single<List<Message>> =
        messageDao.getUnreadMessages(conversationId, deviceId)

    fun getDistinctConversationIds(): io.reactivex.rxjava3.core.Single<List<String>> = messageDao.getDistinctConversationIds()

    fun markAllMessagesAsRead(conversationId: String): io.reactivex.rxjava3.core.Completable =
        messageDao.markAllMessagesAsRead(conversationId)

    /**
     * Unlike the conversation queries above, this is keyed by user id and returns a Flowable
     * rather than a Single.
     */
    fun getMessagesFor(userId: String): io.reactivex.rxjava3.core.Flowable<List<Message>> = messageDao.getMessages(userId)

}
