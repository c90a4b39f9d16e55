package com.dallenia.safepath.family.core.activity.parentalcontrol

import io.reactivex.rxjava3.functions.Action

/** After the profiles were reloaded on a save conflict: hides the progress and redraws the list. */
class ProfileRefreshSuccessConsumer(private val activity: ParentalControlCustomFilterActivity) : Action {
    override fun run() {
        activity.showProgress(false, null)
        activity.refreshSitesList()
    }
}
