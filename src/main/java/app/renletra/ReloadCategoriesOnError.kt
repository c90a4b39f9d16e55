/*
 * Error consumer for the category reload: it logs the failure with a fixed message and hides the
 * activity's loading indicator again.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity

class ReloadCategoriesOnError(private val activity: RenleTraActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t, "Getting all categories online failed.")
        activity.setLoadingVisible(false, null)
    }
}
