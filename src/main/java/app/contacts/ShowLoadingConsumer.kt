/*
 * Puts the fragment into its loading state. The value it receives is ignored.
 */
package app.contacts

import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingConsumer<T>(
    private val fragment: ContactRankingsFragment
) : Consumer<T> {

    override fun accept(t: T) {
        fragment.setLoading(true)
    }
}
