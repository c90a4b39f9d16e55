/*
 * Casts the received error to Throwable and shows it through the fragment's showError.
 */
package app.contacts

import io.reactivex.rxjava3.functions.Consumer

internal class ErrorDialogConsumer<T>(private val fragment: ContactsListFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.showError(t as Throwable)
    }
}
