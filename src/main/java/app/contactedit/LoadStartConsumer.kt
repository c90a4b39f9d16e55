/*
 * Passed to doOnSubscribe for TrustStateFragment's contact load; casts to Disposable, then calls
 * setLoading(true).
 */
package app.contactedit

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

internal class LoadStartConsumer(private val fragment: TrustStateFragment) :
    Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        t as Disposable
        fragment.setLoading(true)
    }
}
