package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import network.ResponseErrorMapper

/**
 * Maps a [Contact] response to an observable of the contact, or to an error.
 */
class ContactResponseMapper2(private val repository: ContactRepository) : fr.k_2<ru.w_2<Contact>, dr.o_2<Contact>> {
    /**
     * Never throws. A success with no body is logged and emitted as an UNKNOWN_ERROR failure, and
     * a failed response is emitted as the mapped exception.
     */
    override fun apply(response: ru.w_2<Contact>): dr.o_2<Contact> {
        return when {
            response.a() -> {
                val contact = response.b
                if (contact != null) {
                    dr.o_2.m(contact)
                } else {
                    val mappedException = RepositoryException(ErrorType.UNKNOWN_ERROR)
                    vu.a_2.a.e(mappedException)
                    dr.o_2.h(mappedException)
                }
            }
            else -> {
                val mappedException = ResponseErrorMapper.toException(response, repository.gson)
                dr.o_2.h(mappedException)
            }
        }
    }
}
