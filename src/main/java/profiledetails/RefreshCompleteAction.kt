package profiledetails

import io.reactivex.rxjava3.functions.Action

/**
 * Completion of the profile screen's profiles-then-devices refresh. The screen redraws from the
 * stores' own change streams, so only the completion is logged here.
 */
class RefreshCompleteAction : Action {
    override fun run() {
        timber.log.Timber.d("Profiles and devices refreshed")
    }

    companion object {
        @JvmField
        val INSTANCE = RefreshCompleteAction()
    }
}
