/*
 * Consumer of the Rx Disposable handed over on subscription; it ignores the Disposable and turns
 * on the screen's loading progress.
 */
package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity

class ShowProgressConsumer<T>(private val activity: DefaultDeviceActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(it: io.reactivex.rxjava3.disposables.Disposable) {
        activity.showLoadingProgress(true, null)
    }
}
