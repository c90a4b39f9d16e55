package com.dallenia.safepath.family.core.activity.parentalcontrol

import com.dallenia.safepath.family.core.activity.util.ResponseUtils
import io.reactivex.rxjava3.functions.Consumer

/** The profiles could not be reloaded after a save conflict: hides the progress and shows why. */
class ProfileRefreshErrorConsumer(private val activity: ParentalControlCustomFilterActivity) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.showProgress(false, null)
        timber.log.Timber.w(t)
        activity.showError(ResponseUtils.getError(t))
    }
}
