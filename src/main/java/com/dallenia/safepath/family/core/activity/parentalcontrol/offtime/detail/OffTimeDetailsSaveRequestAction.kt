/*
 * When the dialog button fires, this loads the activity's profile and uses RemoveOffTimeFunction
 * to turn it into a removal Completable for the current off-time id. The work runs on the IO
 * scheduler and its results arrive on the main thread. The subscription is added to the activity's
 * disposables, so it is cleared along with them.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import app.callback.DispatchRunnable2
import com.afollestad.materialdialogs.MaterialDialog
import offtime.OffTimeRemovalTask
import offtime.OnErrorConsumer
import offtime.OnSavedConsumer
import offtime.RemoveOffTimeFunction

class OffTimeDetailsSaveRequestAction(
    private val activity: OffTimeDetailsActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        val profileId: Long = activity.profileId
        // offTimeId must already be set, because the !! throws NullPointerException before any
        // request is built.
        val offTimeId: String = activity.offTimeId!!
        val disposables = activity.subscriptions
        val viewModel = activity.viewModel
        disposables.add(
            viewModel.profileService.getProfileById(profileId)
                .flatMapCompletable(RemoveOffTimeFunction(viewModel, profileId, offTimeId))
                .subscribeOn(activity.schedulerProvider.ioScheduler())
                .observeOn(activity.schedulerProvider.mainThreadScheduler())
                .doOnSubscribe(OnSavedConsumer(activity))
                .doFinally(DispatchRunnable2(activity, 25))
                .subscribe(OffTimeRemovalTask(activity, profileId), OnErrorConsumer(activity))
        )
    }
}
