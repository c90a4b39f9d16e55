/*
 * Error handler for TrustStateFragment: passes the throwable's message, or the error_unknown
 * string when it has none, to queryByName.
 */
package app.contactedit

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

internal class TrustErrorConsumer(private val fragment: TrustStateFragment) : Consumer<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        fragment.queryByName((t as Throwable).message ?: fragment.getString(StringIds.error_unknown))
    }
}
