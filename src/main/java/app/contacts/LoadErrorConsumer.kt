/*
 * Casts the received error to Throwable and shows it through showError; used for failures while
 * removing a contact.
 */
package app.contacts

import io.reactivex.rxjava3.functions.Consumer

internal class LoadErrorConsumer<T>(private val fragment: ContactsListFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.showError(t as Throwable)
    }
}
