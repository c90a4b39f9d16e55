package app.zensalor.click

import fr.e_2
import vu.a_2

/**
 * Passes each schedule error to a_2.a.e. Nothing is shown to the user.
 */
object ScheduleErrorLogger : e_2<Throwable> {
    override fun accept(throwable: Throwable) {
        a_2.a.e(throwable)
    }
}
