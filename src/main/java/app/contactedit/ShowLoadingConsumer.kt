package app.contactedit

import er.Disposable
import fr.Consumer2

internal class ShowLoadingConsumer(private val fragment: EditContactFragment) : Consumer2<Any?> {
    override fun accept(disposable: Any?) {
        // Any value other than a Disposable fails this cast before loading is switched on.
        disposable as Disposable
        fragment.setLoading(true)
    }
}
