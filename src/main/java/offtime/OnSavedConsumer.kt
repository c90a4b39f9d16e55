package offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity

/**
 * Receives a Disposable, as on subscription, ignores it, and shows the details screen's loading
 * indicator with null as the second argument.
 */
class OnSavedConsumer(val activity: OffTimeDetailsActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(it: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
