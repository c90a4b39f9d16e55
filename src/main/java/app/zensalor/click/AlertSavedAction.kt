package app.zensalor.click

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when the scheduled alert was created (kind 2) or updated (kind 1): the screen returns
 * to the previous one, as the fragment's own save button does.
 */
class AlertSavedAction(val fragment: CreateOrEditScheduledAlertFragment, val kind: Int) : Action {
    override fun run() {
        fragment.activity?.onBackPressed()
    }
}
