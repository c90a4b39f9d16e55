package app.contactedit

import fr.Consumer2

internal class ErrorMessageConsumer(private val fragment: EditContactFragment) :
    Consumer2<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        // Unlike the other error consumers, a null message gets no fallback text.
        fragment.queryByName((t as Throwable).message)
    }
}
