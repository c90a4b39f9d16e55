/*
 * Saves a contact to the local contact table, then emits that same contact as an Observable so the
 * step can follow a network call in a flatMap. If the save fails, the stream ends with that error
 * instead.
 */
package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact

class UpdateContactMapper(val repository: UsageControlsContactRepository) : io.reactivex.rxjava3.functions.Function<UsageControlsContact, io.reactivex.rxjava3.core.Observable<UsageControlsContact>> {

    override fun apply(contact: UsageControlsContact): io.reactivex.rxjava3.core.Observable<UsageControlsContact> {
        return repository.localDataSource.update(contact)
            .andThen(io.reactivex.rxjava3.core.Observable.just(contact))
    }

}
