package com.dallenia.safepath.family.core.data.repository

import android.content.SharedPreferences
import api.service.InAppSubscriptionService
import com.dallenia.safepath.family.core.data.model.InAppSubscription
import com.google.gson.Gson
import timber.log.Timber

/**
 * Sends a store purchase (an in-app subscription) to the back end, which ties it to the account.
 * A refused subscription fails with the RequestErrorException its error body names. The last
 * subscription is also kept in the preferences (as JSON), which is what the Repository methods
 * read and write; the key is ignored.
 */
class SubscriptionRepository(
    val api: InAppSubscriptionService,
    val preferences: SharedPreferences,
    val gson: Gson,
    val apiGson: Gson,
) : Repository<Any, InAppSubscription> {

    /** Completes empty once the back end took the subscription; fails with the error it answered. */
    fun sendInAppSubscription(subscription: InAppSubscription): io.reactivex.rxjava3.core.Maybe<*> =
        api.addSubscription(subscription).flatMapMaybe(SubscriptionResponseMapper<Any, Any>(this))

    fun onSubscriptionSent() {
        Timber.i("In-app subscription sent")
    }

    fun onSubscriptionFailed(error: Throwable) {
        Timber.w(error, "In-app subscription not sent")
    }

    private fun stored(): InAppSubscription? =
        preferences.getString(PREFS_IN_APP_SUBSCRIPTION, null)?.let { gson.fromJson(it, InAppSubscription::class.java) }

    override fun save(subscription: InAppSubscription): io.reactivex.rxjava3.core.Maybe<InAppSubscription> =
        io.reactivex.rxjava3.core.Maybe.fromCallable {
            preferences.edit().putString(PREFS_IN_APP_SUBSCRIPTION, gson.toJson(subscription)).apply()
            subscription
        }

    override fun replace(subscription: InAppSubscription): io.reactivex.rxjava3.core.Maybe<InAppSubscription> = save(subscription)

    override fun delete(subscription: InAppSubscription): io.reactivex.rxjava3.core.Completable =
        io.reactivex.rxjava3.core.Completable.fromAction { preferences.edit().remove(PREFS_IN_APP_SUBSCRIPTION).apply() }

    /** The stored subscription, or nothing when none is stored. */
    override fun get(id: Any?): io.reactivex.rxjava3.core.Flowable<InAppSubscription> =
        io.reactivex.rxjava3.core.Maybe.fromCallable<InAppSubscription> { stored() }.toFlowable()

    override fun getAll(): io.reactivex.rxjava3.core.Flowable<List<InAppSubscription>> =
        io.reactivex.rxjava3.core.Flowable.fromCallable { listOfNotNull(stored()) }

    /** Nothing to fetch: the back end only takes subscriptions. */
    override fun refresh(): io.reactivex.rxjava3.core.Completable = io.reactivex.rxjava3.core.Completable.complete()

    companion object {
        private const val PREFS_IN_APP_SUBSCRIPTION = "PREFS_IN_APP_SUBSCRIPTION"
    }
}
