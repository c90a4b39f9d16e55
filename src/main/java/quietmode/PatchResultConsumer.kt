package quietmode

import reactive.SubscriptionHandle
import reactive.functions.ValueCallback

/**
 * Turns the loading indicator on as soon as the patch is subscribed.
 */
class PatchResultConsumer<T> constructor(val fragment: QuietModeDetailsFragment) : ValueCallback<SubscriptionHandle> {

    override fun accept(disposable: SubscriptionHandle) {
        fragment.setLoading(true)
    }
}
