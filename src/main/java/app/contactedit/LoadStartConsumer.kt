package app.contactedit

import er.Disposable
import fr.Consumer2

internal class LoadStartConsumer(private val fragment: TrustStateFragment) :
    Consumer2<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        // Any value other than a Disposable fails this cast before loading is switched on.
        t as Disposable
        fragment.setLoading(true)
    }
}
