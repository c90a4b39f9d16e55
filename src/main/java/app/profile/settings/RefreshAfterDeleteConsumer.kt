/*
 * Switches the fragment into its loading state on receiving a Disposable, which is checked only by
 * the cast.
 */
package app.profile.settings

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class RefreshAfterDeleteConsumer<T>(
    private val fragment: ProfileSettingsFragment,
) : Consumer<T> {

    override fun accept(t: T) {
        t as Disposable
        fragment.setLoading(true)
    }
}
