package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.database.dao.MessageDao
import com.dallenia.safepath.family.core.data.model.Message

class MessageRepository(val messageDao: MessageDao) : Repository<Message> {

    override fun insert(entity: Message): dr.k_2<Message> {
        // The entity passed in, not a value from the DAO, is what gets emitted.
        return messageDao.insert(entity).g(dr.k_2.n(entity))
    }

    override fun update(entity: Message?): dr.k_2<*> {
        // Update, refresh, get and getAll throw; only insert, delete and getMessagesFor do work.
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: Message): dr.b_2 {
        return messageDao.delete(entity)
    }

    override fun refresh(): dr.b_2 {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun get(key: String?): dr.h_2<Message> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun getAll(): dr.h_2<List<Message>> {
        throw UnsupportedOperationException("Not implemented")
    }

    fun getMessagesFor(userId: String): dr.h_2<List<Message>> = lr.i_2(messageDao.getMessages(userId))

}
