package app.zensalor.click

import fr.e_2

class ScheduleErrorConsumer constructor(
    private val view: CreateOrEditScheduledAlertFragment,
) : e_2<Throwable> {
    /**
     * How the error is shown is left to handleAlertError, with this fragment as the view.
     */
    override fun accept(throwable: Throwable) {
        handleAlertError(view, throwable)
    }
}
