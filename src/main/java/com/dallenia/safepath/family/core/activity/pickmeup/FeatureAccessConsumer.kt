package com.dallenia.safepath.family.core.activity.pickmeup

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** Closes the pick-me-up map when the account's plan does not include pick-me-up. */
class FeatureAccessConsumer(private val activity: PickMeUpMapActivity) : Consumer<Boolean> {

    override fun accept(accessible: Boolean) {
        if (!accessible) {
            Timber.i("pick-me-up is not in the plan")
            activity.finish()
        }
    }
}
