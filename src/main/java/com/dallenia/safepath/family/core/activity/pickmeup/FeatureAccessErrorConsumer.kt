package com.dallenia.safepath.family.core.activity.pickmeup

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** A failed plan check is only logged; the screen stays open. */
object FeatureAccessErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error)
    }
}
