package runnables

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class LoadingStartConsumer(private val fragment: AddContactFragment) :
    Consumer<Disposable> {
    /**
     * The disposable is ignored. Cancellation goes through the fragment's disposables.
     */
    override fun accept(disposable: Disposable) {
        fragment.setLoading(true)
    }
}
