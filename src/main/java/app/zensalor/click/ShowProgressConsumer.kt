/*
 * Turns the fragment's loading state on when the save request is subscribed; doFinally turns it
 * off again.
 */
package app.zensalor.click

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowProgressConsumer(val fragment: CreateOrEditScheduledAlertFragment) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        fragment.setLoading(true)
    }
}
