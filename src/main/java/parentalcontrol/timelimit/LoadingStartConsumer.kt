/*
 * Runs when a stream is subscribed and shows the loading indicator; the Disposable it receives is
 * neither stored nor used.
 */
package parentalcontrol.timelimit

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingStartConsumer(
    private val activity: TimeLimitsSinglePlatformActivity
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
