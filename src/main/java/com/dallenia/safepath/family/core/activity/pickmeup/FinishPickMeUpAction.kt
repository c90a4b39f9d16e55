package com.dallenia.safepath.family.core.activity.pickmeup

import com.dallenia.safepath.family.core.data.model.PickMeUpNotification
import timber.log.Timber

/**
 * The provider's "finish" menu item: marks the screen's pick-me-up (EXTRA_PICK_ME_UP_NOTIFICATION)
 * completed on the server and closes the map; a failure is shown and the map stays.
 */
class FinishPickMeUpAction(private val activity: PickMeUpMapActivity) : Runnable {

    override fun run() {
        val id = activity.intent.getParcelableExtra<PickMeUpNotification>("EXTRA_PICK_ME_UP_NOTIFICATION")?.id ?: return
        activity.showProgress(true, null)
        activity.viewModel.pickMeUpService.completePickMeUp(id)
            .subscribeOn(activity.schedulerProvider.ioScheduler())
            .observeOn(activity.schedulerProvider.mainThreadScheduler())
            .subscribe({
                activity.showProgress(false, null)
                activity.finish()
            }, { error ->
                Timber.e(error, "pick-me-up %d not finished", id)
                activity.showProgress(false, null)
                activity.showError(error)
            })
    }
}
