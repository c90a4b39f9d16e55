package com.dallenia.safepath.family.core.activity.pickmeup

import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Predicate

/** Whether the account's price plan includes a feature. */
class FeatureAccessManager(private val devicePlanLimits: DevicePlanLimits) {

    /** True when an entry of the plan has the feature (the check is the feature's flag). */
    fun isFeatureAccessible(feature: Predicate<PricePlanDeviceType>): Single<Boolean> =
        devicePlanLimits.anyEntry(feature)
}
