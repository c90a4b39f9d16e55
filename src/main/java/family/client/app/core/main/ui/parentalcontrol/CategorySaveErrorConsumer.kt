package family.client.app.core.main.ui.parentalcontrol

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import io.reactivex.rxjava3.functions.Consumer

/** The save failed: hides the loading view, logs and shows the error. */
class CategorySaveErrorConsumer(private val activity: ParentalControlCategoryListActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.showProgress(false, null)
        timber.log.Timber.e(error)
        activity.showError(ErrorMapper.errorTypeOf(error))
    }
}
