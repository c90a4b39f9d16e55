/*
 * Rx consumer that casts each emitted value to ContactsModel and hands it to onModelLoaded.
 */
package app.contacts

import io.reactivex.rxjava3.functions.Consumer

internal class ContactsLoadedConsumer2<T>(private val fragment: ContactsListFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.onModelLoaded(t as ContactsModel)
    }
}
