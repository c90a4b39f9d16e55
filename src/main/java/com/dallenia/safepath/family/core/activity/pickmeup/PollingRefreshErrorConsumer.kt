package com.dallenia.safepath.family.core.activity.pickmeup

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** A failed polling refresh is logged; polling goes on with the next tick. */
class PollingRefreshErrorConsumer(private val owner: Any) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.w(error, "devices poll failed (%s)", owner.javaClass.simpleName)
    }
}
