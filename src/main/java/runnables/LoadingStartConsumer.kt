/*
 * A subscribe hook that switches the fragment into its loading state. The Disposable it receives
 * is ignored.
 */
package runnables

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class LoadingStartConsumer(private val fragment: AddContactFragment) :
    Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        fragment.setLoading(true)
    }
}
