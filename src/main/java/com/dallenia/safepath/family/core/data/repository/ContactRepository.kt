package com.dallenia.safepath.family.core.data.repository

import api.service.ContactService
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.database.dao.ContactDao
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import network.ResponseErrorMapper

class ContactRepository(
    val remoteDataSource: ContactService,
    val localDataSource: ContactDao,
    val gson: Gson
) : Repository<Contact, String> {

    /**
     * Fetches one device's contacts. A successful response with no body is logged and fails with
     * UNKNOWN_ERROR. A failed response is turned into an exception by ResponseErrorMapper.
     */
    fun getContactsFromNetwork(deviceUuid: String): dr.o_2<List<Contact>> {
        val mapped = pr.p_2(
                remoteDataSource.getContactList(deviceUuid),
                fr.k_2<ru.w_2<List<Contact>>, List<Contact>> { response ->
                    when {
                        response.a() -> response.b
                                ?: throw RepositoryException(ErrorType.UNKNOWN_ERROR)
                                        .also { vu.a_2.a.e(it) }
                        else -> throw ResponseErrorMapper.toException(response, gson)
                    }
                })
        // Any error from the fetch or the body mapping goes through ResponseErrorMapper.wrapError
        // before the caller sees it.
        return pr.t_2(
                mapped,
                fr.k_2<Throwable, dr.u_2<List<Contact>>> { dr.u_2.k(ResponseErrorMapper.wrapError(it)) })
                .G()
    }

    override fun create(entity: Contact): dr.k_2<Contact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun update(entity: Contact): dr.k_2<Contact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun get(key: String): dr.h_2<Contact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: Contact): dr.b_2 {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * Reads from the local store only and makes no network call.
     */
    override fun getAll(): dr.h_2<List<Contact>> {
        return localDataSource.getAll().E()
    }

    override fun refresh(): dr.b_2 {
        throw UnsupportedOperationException("Not implemented")
    }
}
