/*
 * Rx consumer that casts each emitted value to ContactsModel and passes it to
 * onAddContactRequested.
 */
package app.contacts

import io.reactivex.rxjava3.functions.Consumer

internal class ContactsLimitConsumer<T>(private val fragment: ContactsListFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.onAddContactRequested(t as ContactsModel)
    }
}
