/*
 * Runs with the subscription's Disposable, ignores it, and turns the activity's loading indicator
 * on.
 */
package app.checkin

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer
import com.dallenia.safepath.family.core.activity.checkin.CheckInActivity

class CheckInSuccessConsumer(
    private val activity: CheckInActivity
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) = activity.setLoadingVisible(true, null)
}
