/*
 * Turns a Retrofit contact response into an Observable instead of throwing, so it can act as a
 * flatMap function. A successful response with a body emits that one contact and completes. A
 * successful response without a body emits a logged RepositoryException of unknown type. Any other
 * response emits the exception ResponseErrorMapper builds with the repository's Gson instance.
 */
package com.dallenia.safepath.family.core.data.repository

import timber.log.Timber

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import app.net.errors.ErrorMapper as ResponseErrorMapper

/**
 * Maps a [Contact] response to an observable of the contact, or to an error.
 */
class ContactResponseMapper2(private val repository: ContactRepository) : io.reactivex.rxjava3.functions.Function<retrofit2.Response<Contact>, io.reactivex.rxjava3.core.Observable<Contact>> {
    override fun apply(response: retrofit2.Response<Contact>): io.reactivex.rxjava3.core.Observable<Contact> {
        return when {
            response.isSuccessful() -> {
                val contact = response.body()
                if (contact != null) {
                    io.reactivex.rxjava3.core.Observable.just(contact)
                } else {
                    // The exception is logged before it is emitted, so the missing body is
                    // recorded even if a subscriber ignores the error.
                    val mappedException = RepositoryException(ErrorType.UNKNOWN_ERROR)
                    Timber.e(mappedException)
                    io.reactivex.rxjava3.core.Observable.error(mappedException)
                }
            }
            else -> {
                // Of the repository, only its gson field is read here.
                val mappedException = ResponseErrorMapper.toException(response, repository.gson)
                io.reactivex.rxjava3.core.Observable.error(mappedException)
            }
        }
    }
}
