/*
 * RxJava function that stores the given subscription through the gateway's repository replace. It
 * completes when the replace finishes and discards the replace result.
 */
package com.dallenia.safepath.family.core.data.service

import com.dallenia.safepath.family.core.data.model.InAppSubscription
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function

internal class InAppSubscriptionMapper(private val gateway: InAppSubscriptionGateway) :
    Function<InAppSubscription, Completable> {
    override fun apply(inAppSubscription: InAppSubscription): Completable =
        gateway.repository.replace(inAppSubscription).ignoreElement()
}
