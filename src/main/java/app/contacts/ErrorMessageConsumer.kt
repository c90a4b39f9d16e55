package app.contacts

import app.resources4.StringIds
import fr.e_2

class ErrorMessageConsumer<T>(
    private val fragment: ContactRankingsFragment
) : e_2<T> {

    override fun accept(t: T) {
        val e = t as Throwable

        // Throwables without a message fall back to the generic unknown-error string.
        val message = e.message ?: fragment.getString(StringIds.error_unknown)
        fragment.showDialog(ErrorDialogBuilder(StringIds.error_title, message))
    }
}
