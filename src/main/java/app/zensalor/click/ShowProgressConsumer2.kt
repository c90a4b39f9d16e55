/*
 * Turns the fragment's loading state on when the confirm-delete request is subscribed; doFinally
 * in that chain turns it off.
 */
package app.zensalor.click

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowProgressConsumer2(val fragment: CreateOrEditScheduledAlertFragment) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        fragment.setLoading(true)
    }
}
