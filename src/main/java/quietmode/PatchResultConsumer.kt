package quietmode

import io.reactivex.rxjava3.disposables.Disposable as SubscriptionHandle
import io.reactivex.rxjava3.functions.Consumer as ValueCallback

/**
 * Turns the loading indicator on as soon as the patch is subscribed.
 */
class PatchResultConsumer<T> constructor(val fragment: QuietModeDetailsFragment) : ValueCallback<SubscriptionHandle> {

    override fun accept(disposable: SubscriptionHandle) {
        fragment.setLoading(true)
    }
}
