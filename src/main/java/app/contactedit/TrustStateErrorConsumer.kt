/*
 * Error callback of TrustStateFragment's contact load: passes the message, or the error_unknown
 * string when it is null, to queryByName.
 */
package app.contactedit

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

internal class TrustStateErrorConsumer(private val fragment: TrustStateFragment) :
    Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        fragment.queryByName((t as Throwable).message ?: fragment.getString(StringIds.error_unknown))
    }
}
