/*
 * When subscribed to, switches the fragment's loading indicator on; the Disposable is ignored.
 */
package quietmode

class LoadingStartConsumer<T>(private val fragment: QuietModeDetailsFragment) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        fragment.setLoading(true)
    }
}
