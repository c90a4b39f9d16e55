/*
 * Turns a Retrofit response into an Observable for use in a flatMap: a single contact body, or an
 * error built by the contact repository.
 */
package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

class ContactResponseMapper(val repository: UsageControlsContactRepository) : io.reactivex.rxjava3.functions.Function<retrofit2.Response<UsageControlsContact>, io.reactivex.rxjava3.core.Observable<UsageControlsContact>> {

    override fun apply(response: retrofit2.Response<UsageControlsContact>): io.reactivex.rxjava3.core.Observable<UsageControlsContact> {
        val result: io.reactivex.rxjava3.core.Observable<UsageControlsContact>
        // isSuccessful means an HTTP code from 200 to 299. Any other code fails with
        // createResponseError, which takes its error type from the response.
        if (response.isSuccessful()) {
            val body = response.body()
            result = if (body != null) {
                io.reactivex.rxjava3.core.Observable.just(body)
            } else {
                // A success with no body, such as a 204, fails with the unknown-error exception,
                // because an Observable cannot emit null.
                io.reactivex.rxjava3.core.Observable.error<UsageControlsContact>(UsageControlsContactRepository.createUnknownError(repository))
            }
        } else {
            result = io.reactivex.rxjava3.core.Observable.error(UsageControlsContactRepository.createResponseError(repository, response))
        }
        return result
    }

}
