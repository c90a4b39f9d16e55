package parentalcontrol.timelimit

import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.TimeLimitsSinglePlatformActivity
import reactive.disposables.Disposable
import reactive.functions.Consumer2

class LoadingStartConsumer(
    private val activity: TimeLimitsSinglePlatformActivity
) : Consumer2<Disposable> {

    /**
     * Shows the loading indicator on subscription, before any result arrives.
     */
    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
