/*
 * Shows a contacts-load error in a dialog. When the throwable has no message, it uses the generic
 * unknown-error text.
 */
package app.contacts

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

class ErrorMessageConsumer<T>(
    private val fragment: ContactRankingsFragment
) : Consumer<T> {

    override fun accept(t: T) {
        val e = t as Throwable

        val message = e.message ?: fragment.getString(StringIds.error_unknown)
        fragment.queryWithTransform(ErrorDialogBuilder(StringIds.error_title, message))
    }
}
