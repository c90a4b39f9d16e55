/*
 * Error callback of the contact load: casts to Throwable and passes its message, possibly null, to
 * queryByName.
 */
package app.contactedit

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorMessageConsumer(private val fragment: EditContactFragment) :
    Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        fragment.queryByName((t as Throwable).message)
    }
}
