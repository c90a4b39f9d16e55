/*
 * Connects the usage-controls back end and a local contact table. Back-end calls that return data
 * go through bodyOf, and calls with no result go through completionOf. Both turn a non-2xx
 * response into createResponseError, an empty body into createUnknownError, and any other
 * throwable into wrapThrowable, so callers only see RepositoryException. The local calls return
 * the DAO's streams unchanged. The companion functions log each exception as they build it.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import api.error.ErrorMapper as ApiErrorMapper
import api.error.ErrorType
import api.service.UsageControlsService
import com.dallenia.safepath.family.core.data.database.dao.UsageControlsContactDao
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.exception.RepositoryException

/**
 * Every EntityRepository method here throws UnsupportedOperationException; the contact calls
 * (back end through remoteDataSource, local rows through localDataSource) do the work.
 */
class UsageControlsContactRepository(
        val remoteDataSource: UsageControlsService,
        val localDataSource: UsageControlsContactDao,
        val retrofit: retrofit2.Retrofit) : EntityRepository<UsageControlsContact, String> {

    /** The body of a successful call; a failed call or an empty body fails as a RepositoryException. */
    private fun <T : Any> bodyOf(call: io.reactivex.rxjava3.core.Single<retrofit2.Response<T>>): io.reactivex.rxjava3.core.Single<T> =
        call.map { response ->
            if (!response.isSuccessful()) throw createResponseError(this, response)
            // A throw inside map reaches onErrorResumeNext as an error. The RepositoryException
            // check keeps errors built here from being wrapped twice, while network or parsing
            // failures are wrapped by wrapThrowable. So a 404 comes out as createResponseError's
            // exception unchanged, and an IOException comes out wrapped. completionOf uses the
            // same check.
            response.body() ?: throw createUnknownError(this)
        }.onErrorResumeNext { io.reactivex.rxjava3.core.Single.error(if (it is RepositoryException) it else wrapThrowable(this, it)) }

    /** Completes when the call succeeds; a failed call fails as a RepositoryException. */
    private fun completionOf(call: io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>>): io.reactivex.rxjava3.core.Completable =
        call.flatMapCompletable { response ->
            if (response.isSuccessful()) io.reactivex.rxjava3.core.Completable.complete()
            else io.reactivex.rxjava3.core.Completable.error(createResponseError(this, response))
        }.onErrorResumeNext { io.reactivex.rxjava3.core.Completable.error(if (it is RepositoryException) it else wrapThrowable(this, it)) }

    /** The device's usage-control contacts, from the back end. */
    fun getContacts(udid: String): io.reactivex.rxjava3.core.Observable<List<UsageControlsContact>> =
        bodyOf(remoteDataSource.getContacts(udid)).toObservable()

    /** Replaces the stored contacts of the device with the given ones. */
    fun replaceContacts(udid: String, contacts: List<UsageControlsContact>): io.reactivex.rxjava3.core.Completable =
        localDataSource.deleteByDeviceId(udid).andThen(localDataSource.insertContacts(contacts))

    /** Sends the change (name, number, old and new state) and returns the contact as changed. */
    fun updateContact(udid: String, modifyContact: com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsModifyContact): io.reactivex.rxjava3.core.Observable<UsageControlsContact> =
        bodyOf(remoteDataSource.modifyContact(udid, modifyContact)).toObservable()

    /** Blocks the contact (number and state) on the device. */
    fun updateContactFlag(udid: String, identifier: com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactIdentifier): io.reactivex.rxjava3.core.Completable =
        completionOf(remoteDataSource.blockContact(udid, identifier))

    /** Unblocks the contact (number and state) on the device. */
    fun deleteContact(udid: String, identifier: com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactIdentifier): io.reactivex.rxjava3.core.Completable =
        completionOf(remoteDataSource.unblockContact(udid, identifier))

    /**
     * insertContact, deleteById and getContactByMdn go straight to the DAO, so their errors arrive
     * as the DAO raises them, not as RepositoryException.
     */
    fun insertContact(contact: UsageControlsContact): io.reactivex.rxjava3.core.Completable =
        localDataSource.insertContact(contact)

    fun deleteById(id: String): io.reactivex.rxjava3.core.Completable = localDataSource.deleteById(id)

    /**
     * Takes a parsed PhoneNumber from libphonenumber rather than a raw string, so callers parse
     * the number first; the match is limited to one device id.
     */
    fun getContactByMdn(phoneNumber: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber, deviceId: String): io.reactivex.rxjava3.core.Maybe<UsageControlsContact> =
        localDataSource.getContactByMdn(phoneNumber, deviceId)

    /**
     * Goes through bodyOf, so a successful response with no body fails with the unknown-error
     * exception instead of emitting.
     */
    fun getCallBlockPreferences(udid: String): io.reactivex.rxjava3.core.Single<com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences> =
        bodyOf(remoteDataSource.getCallBlockPreferences(udid))

    /**
     * completionOf looks only at the status code; any body the response carries is ignored.
     */
    fun setCallBlockPreferences(udid: String, preferences: com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences): io.reactivex.rxjava3.core.Completable =
        completionOf(remoteDataSource.setCallBlockPreferences(udid, preferences))

    override fun get(key: String): io.reactivex.rxjava3.core.Flowable<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<UsageControlsContact>> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun insert(entity: UsageControlsContact): io.reactivex.rxjava3.core.Maybe<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun update(entity: UsageControlsContact): io.reactivex.rxjava3.core.Maybe<UsageControlsContact> {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun delete(entity: UsageControlsContact): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    override fun refresh(): io.reactivex.rxjava3.core.Completable {
        throw UnsupportedOperationException("Not implemented")
    }

    companion object {

        @JvmStatic
        fun createUnknownError(repository: UsageControlsContactRepository): Throwable {
            // The error type is always UNKNOWN_ERROR, and the exception is logged at error level
            // before it is returned.
            val e = RepositoryException(ErrorType.UNKNOWN_ERROR)
            Timber.e(e)
            return e
        }

        @JvmStatic
        fun wrapThrowable(repository: UsageControlsContactRepository, throwable: Throwable): Throwable {
            // Logs the original throwable at error level, then the new RepositoryException at warn
            // level; the error type is whatever the API ErrorMapper reads from the throwable.
            val logger = timber.log.Timber.Forest
            logger.e(throwable)
            val e = RepositoryException(ApiErrorMapper.errorTypeOf(throwable))
            logger.w(e)
            return e
        }

        @JvmStatic
        fun createResponseError(repository: UsageControlsContactRepository, response: retrofit2.Response<*>): Throwable {
            // The API ErrorMapper derives the error type from the failed response; the exception
            // is logged at warn level before it is returned.
            val e = RepositoryException(ApiErrorMapper.errorTypeFromResponse(response))
            Timber.w(e)
            return e
        }
    }

}
