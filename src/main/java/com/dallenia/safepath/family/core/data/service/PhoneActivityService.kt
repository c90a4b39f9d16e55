/*
 * Declares phone activity queries for a profile over a time range. Events and aggregates stream as
 * Observables, the count comes as a Single, and events can be filtered by a type string. Every
 * parameter can be null, and the event and aggregate queries take a flag for including invalid
 * entries.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityAggregatesEntity
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityEventsEntity
import java.time.Instant

interface PhoneActivityService {

    fun getPhoneActivityEvents(
            profileId: String?,
            start: Instant?,
            end: Instant?,
            includeInvalid: Boolean
    ): io.reactivex.rxjava3.core.Observable<PhoneActivityEventsEntity>



    fun countPhoneActivity(
            profileId: String?,
            start: Instant?,
            end: Instant?
    ): io.reactivex.rxjava3.core.Single<Int>


    fun getPhoneActivityAggregates(
            profileId: String?,
            start: Instant?,
            end: Instant?,
            includeInvalid: Boolean
    ): io.reactivex.rxjava3.core.Observable<PhoneActivityAggregatesEntity>


    /**
     * Takes only a start instant, with no end, unlike the other range queries.
     */
    fun getPhoneActivityByType(
            profileId: String?,
            start: Instant?,
            type: String?
    ): io.reactivex.rxjava3.core.Observable<PhoneActivityEventsEntity>


}
