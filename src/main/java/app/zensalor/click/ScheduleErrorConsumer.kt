/*
 * Hands each error it receives to the fragment's handleAlertError and adds nothing itself.
 */
package app.zensalor.click

import io.reactivex.rxjava3.functions.Consumer

class ScheduleErrorConsumer constructor(
    private val view: CreateOrEditScheduledAlertFragment,
) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        view.handleAlertError(throwable)
    }
}
