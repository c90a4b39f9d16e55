/*
 * Error consumer that hands each throwable to the activity's own error handling.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity

class ShowErrorConsumer(private val activity: RenleTraActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        activity.handleError(t)
    }
}
