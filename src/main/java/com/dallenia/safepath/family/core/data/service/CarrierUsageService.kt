/*
 * Contract that yields a profile's carrier usage entries as a single RxJava result.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.core.Single

interface CarrierUsageService {

    fun getCarrierUsage(profile: Profile): Single<List<CarrierUsage>>
}
