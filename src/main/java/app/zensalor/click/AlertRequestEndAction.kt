package app.zensalor.click

import io.reactivex.rxjava3.functions.Action

/**
 * Runs when a create (kind 2) or update (kind 1) request of the scheduled alert ends, whether it
 * succeeded or failed: the loading state shown on subscribe is cleared.
 */
class AlertRequestEndAction(val fragment: CreateOrEditScheduledAlertFragment, val kind: Int) : Action {
    override fun run() {
        fragment.setLoading(false)
    }
}
