package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.database.dao.MessageDao
import com.dallenia.safepath.family.core.data.model.Message

class MessageRepository(val messageDao: MessageDao) : Repository<Message> {

    override fun insert(entity: Message): io.reactivex.rxjava3.core.Maybe<Message> {
        // The entity passed in, not a value from the DAO, is what gets emitted.
        return messageDao.insert(entity).andThen(io.reactivex.rxjava3.core.Maybe.just(entity))
    }

    override fun update(entity: Message?): io.reactivex.rxjava3.core.Maybe<*> {
        // Update, refresh, get and getAll throw; only insert, delete and getMessagesFor do work.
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

    fun getMessagesFor(userId: String): io.reactivex.rxjava3.core.Flowable<List<Message>> = lr.i_2(messageDao.getMessages(userId))

}
