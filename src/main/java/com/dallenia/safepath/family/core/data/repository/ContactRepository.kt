/*
 * Supplies a device's contacts from a remote service and keeps single contacts in a local DAO.
 * Network calls map a Retrofit response to its body. An empty body becomes a logged
 * RepositoryException, and an unsuccessful response becomes the exception ResponseErrorMapper
 * builds with the Gson instance. Any error in the chain is then passed through
 * ResponseErrorMapper.wrapError. Local reads and writes go straight to the DAO, and getAll is the
 * only EntityRepository method here that returns data.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import api.service.ContactService
import com.google.gson.Gson
import com.dallenia.safepath.family.core.data.database.dao.ContactDao
import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import app.net.errors.ErrorMapper as ResponseErrorMapper

class ContactRepository(
    val remoteDataSource: ContactService,
    val localDataSource: ContactDao,
    val gson: Gson
) : EntityRepository<Contact, String> {

    /**
     * Builds the pipeline from RxJava operator classes directly: SingleMap applies the response
     * mapping, SingleResumeNext replaces any failure with the wrapped error, and the result
     * becomes an Observable emitting at most one list.
     */
    fun getContactsFromNetwork(deviceUuid: String): io.reactivex.rxjava3.core.Observable<List<Contact>> {
        val mapped = io.reactivex.rxjava3.internal.operators.single.SingleMap(
                remoteDataSource.getContactList(deviceUuid),
                io.reactivex.rxjava3.functions.Function<retrofit2.Response<List<Contact>>, List<Contact>> { response ->
                    when {
                        // A successful response with a null body counts as an unknown error. It is
                        // logged and then thrown inside the map, which RxJava turns into an error
                        // signal.
                        response.isSuccessful() -> response.body()
                                ?: throw RepositoryException(ErrorType.UNKNOWN_ERROR)
                                        .also { Timber.e(it) }
                        else -> throw ResponseErrorMapper.toException(response, gson)
                    }
                })
        // Errors thrown by the mapping itself, including the ones built just above, also pass
        // through wrapError, so subscribers receive whatever wrapError returns rather than the raw
        // exception.
        return io.reactivex.rxjava3.internal.operators.single.SingleResumeNext(
                mapped,
                io.reactivex.rxjava3.functions.Function<Throwable, io.reactivex.rxjava3.core.Single<List<Contact>>> { io.reactivex.rxjava3.core.Single.error(ResponseErrorMapper.wrapError(it)) })
                .toObservable()
    }

    /** The device's contacts, from the back end. */
    fun getContacts(deviceUuid: String): io.reactivex.rxjava3.core.Observable<List<Contact>> =
        getContactsFromNetwork(deviceUuid)

    /** Stores the contact locally; one with the same key is replaced. */
    fun insertContact(contact: Contact): io.reactivex.rxjava3.core.Completable =
        localDataSource.insertContact(contact)

    /** The stored contact with the id. */
    fun getContact(contactId: String): io.reactivex.rxjava3.core.Single<Contact> =
        localDataSource.getContact(contactId)

    /**
     * Sends the edit (name, trust state) of the device's contact and returns the contact as the
     * back end has it after the edit. Errors go through ResponseErrorMapper as in the fetch.
     */
    fun updateContact(udid: String, contactId: String, edit: com.dallenia.safepath.family.core.data.model.syvitix.ContactEdit): io.reactivex.rxjava3.core.Single<Contact> =
        remoteDataSource.updateContact(udid, contactId, edit)
            .map { response ->
                if (response.isSuccessful()) {
                    // Same rule as the fetch: a success without a body is an unknown error, logged
                    // and then thrown.
                    response.body() ?: throw RepositoryException(ErrorType.UNKNOWN_ERROR).also { Timber.e(it) }
                } else {
                    throw ResponseErrorMapper.toException(response, gson)
                }
            }
            .onErrorResumeNext { io.reactivex.rxjava3.core.Single.error(ResponseErrorMapper.wrapError(it)) }

    override fun create(entity: Contact): io.reactivex.rxjava3.core.Maybe<Contact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun update(entity: Contact): io.reactivex.rxjava3.core.Maybe<Contact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun get(key: String): io.reactivex.rxjava3.core.Flowable<Contact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: Contact): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    /**
     * The DAO result is converted with toFlowable to match the EntityRepository return type.
     */
    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<Contact>> {
        return localDataSource.getAll().toFlowable()
    }

    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }
}
