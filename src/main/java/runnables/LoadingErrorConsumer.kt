/*
 * An Rx error handler that first turns off the fragment's loading state. It then shows the
 * throwable's message, or the unknown-error string when there is none.
 */
package runnables

import app.resources4.StringIds
import io.reactivex.rxjava3.functions.Consumer

class LoadingErrorConsumer(private val fragment: AddContactFragment) :
    Consumer<Throwable> {

    override fun accept(throwable: Throwable) {
        with(fragment) {
            setLoading(false)
            AddContactFragment.showError(this, throwable.message ?: fragment.getString(StringIds.error_unknown))
        }

    }
}
