/*
 * An Rx error handler that shows the throwable's message through showError, or the unknown-error
 * string when the message is null.
 */
package runnables

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

class ErrorMessageConsumer(private val fragment: AddContactFragment) : Consumer<Throwable> {
    override fun accept(throwable: Throwable) {
        AddContactFragment.showError(fragment, throwable.message ?: fragment.getString(StringIds.error_unknown))
    }
}
