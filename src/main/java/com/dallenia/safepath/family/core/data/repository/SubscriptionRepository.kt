package com.dallenia.safepath.family.core.data.repository

import android.content.SharedPreferences
import api.service.InAppSubscriptionService
import com.dallenia.safepath.family.core.data.model.InAppSubscription
import com.google.gson.Gson
import timber.log.Timber

/**
 * Sends a store purchase (an in-app subscription) to the back end, which ties it to the account.
 * A refused subscription fails with the RequestErrorException its error body names.
 */
class SubscriptionRepository(
    val api: InAppSubscriptionService,
    val preferences: SharedPreferences,
    val gson: Gson,
    val apiGson: Gson,
) {

    /** Completes empty once the back end took the subscription; fails with the error it answered. */
    fun sendInAppSubscription(subscription: InAppSubscription): io.reactivex.rxjava3.core.Maybe<*> =
        api.addSubscription(subscription).flatMapMaybe(SubscriptionResponseMapper<Any, Any>(this))

    fun onSubscriptionSent() {
        Timber.i("In-app subscription sent")
    }

    fun onSubscriptionFailed(error: Throwable) {
        Timber.w(error, "In-app subscription not sent")
    }
}
