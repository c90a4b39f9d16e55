/*
 * Subscribe-time RxJava consumer that turns on the held activity's loading indicator when a
 * Disposable arrives, passing null as the second argument.
 */
package app.callback

import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity

class ConsentRefreshConsumer<T>(@JvmField val activity: ParentalConsentInfoActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
