/*
 * Subscribe hook for EditContactFragment: casts the incoming value to Disposable, then calls
 * setLoading(true).
 */
package app.contactedit

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class ShowLoadingConsumer(private val fragment: EditContactFragment) : Consumer<Any?> {
    override fun accept(disposable: Any?) {
        disposable as Disposable
        fragment.setLoading(true)
    }
}
