/*
 * Turns on the loading view when the save is subscribed; CategorySaveSuccessConsumer and
 * CategorySaveErrorConsumer turn it off again, so the spinner ends either way.
 */
package family.client.app.core.main.ui.parentalcontrol

import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** The loading view shows while the categories are saved. */
class CategorySaveSubscribeAction(private val activity: ParentalControlCategoryListActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.showProgress(true, null)
    }
}
