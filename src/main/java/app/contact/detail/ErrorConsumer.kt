/*
 * Passes an error's message to the fragment's queryByName, or the unknown-error string when the
 * message is null.
 */
package app.contact.detail

import app.resources.R
import io.reactivex.rxjava3.functions.Consumer

class ErrorConsumer(private val fragment: ContactDetailFragment) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        fragment.queryByName(throwable.message ?: fragment.getString(R.string.error_unknown))
    }
}
