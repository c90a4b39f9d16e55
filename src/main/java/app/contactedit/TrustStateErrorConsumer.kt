package app.contactedit

import app.resources4.StringIds
import fr.Consumer2

internal class TrustStateErrorConsumer(private val fragment: TrustStateFragment) :
    Consumer2<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        // Null messages fall back to the generic unknown-error string.
        fragment.queryByName((t as Throwable).message ?: fragment.getString(StringIds.error_unknown))
    }
}
