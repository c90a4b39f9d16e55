/*
 * Rx error consumer that logs failures from loading and filtering devices as warnings.
 */
package com.dallenia.safepath.family.core.activity.profile

import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class DevicesErrorLogger : Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        Timber.w("Error getting and filtering devices " + throwable)
    }
}
