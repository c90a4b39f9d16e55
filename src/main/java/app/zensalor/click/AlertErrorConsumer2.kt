/*
 * Forwards errors from the confirm-delete request to the fragment's handleAlertError.
 */
package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer

class AlertErrorConsumer2(val fragment: CreateOrEditScheduledAlertFragment) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        fragment.handleAlertError(t)
    }
}
