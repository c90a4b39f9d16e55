/*
 * Switches the fragment into its loading state whenever it receives a Disposable, ignoring the
 * Disposable itself.
 */
package app.contact.detail

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ContactRefreshConsumer(private val fragment: ContactDetailFragment) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        fragment.setLoading(true)
    }
}
