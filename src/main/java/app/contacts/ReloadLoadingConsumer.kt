/*
 * Turns the fragment's loading state on when the add-button reload subscribes.
 */
package app.contacts

import io.reactivex.rxjava3.functions.Consumer

internal class ReloadLoadingConsumer<T>(private val fragment: ContactsListFragment) : Consumer<T> {
    override fun accept(t: T) {
        fragment.setLoading(true)
    }
}
