/*
 * Switches the given fragment into its loading state when a subscription hands over its
 * Disposable.
 */
package quietmode

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class PatchResultConsumer<T> constructor(val fragment: QuietModeDetailsFragment) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        fragment.setLoading(true)
    }
}
