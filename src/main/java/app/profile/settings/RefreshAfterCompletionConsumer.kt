/*
 * Sets the fragment to loading when it receives a Disposable. The value is only cast and is not
 * otherwise used.
 */
package app.profile.settings

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RefreshAfterCompletionConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {
    override fun accept(t: T) {
        t as Disposable
        fragment.setLoading(true)
    }
}
