/*
 * Ignores the Disposable it receives and only switches the fragment into its loading state with
 * setLoading(true).
 */
package app.zensalor.click

import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ShowLoadingConsumer constructor(
    private val view: CreateOrEditScheduledAlertFragment,
) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        view.setLoading(true)
    }
}
