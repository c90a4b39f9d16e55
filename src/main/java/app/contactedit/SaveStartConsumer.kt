package app.contactedit

import er.Disposable
import fr.Consumer2

internal class SaveStartConsumer(private val fragment: TrustStateFragment) : Consumer2<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
    (t as Disposable)
        fragment.setLoading(true)
    }
}
