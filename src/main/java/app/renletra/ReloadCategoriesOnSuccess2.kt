/*
 * Takes a Disposable, the value an Rx subscription hook receives, and shows the activity's loading
 * indicator, passing null as the second argument.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity

class ReloadCategoriesOnSuccess2(private val activity: RenleTraActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
