/*
 * Sets the fragment to loading; DeleteProfileFunction uses it when the deletion chain is
 * subscribed.
 */
package app.profile.settings

import io.reactivex.rxjava3.functions.Consumer

class ShowProgressConsumer4<T>(private val fragment: ProfileSettingsFragment) :
        Consumer<T> {
    override fun accept(it: T) {
        fragment.setLoading(true)
    }
}
