package app.contactedit

import app.resources4.StringIds
import fr.Consumer2

internal class TrustErrorConsumer(private val fragment: TrustStateFragment) : Consumer2<Any?> {
    @Throws(Throwable::class)
    override fun accept(t: Any?) {
        // A null message falls back to the generic unknown-error text.
        fragment.queryByName((t as Throwable).message ?: fragment.getString(StringIds.error_unknown))
    }
}
