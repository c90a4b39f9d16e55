package family.client.app.core.main.ui.parentalcontrol

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.ParentalControlCategoryListActivity
import io.reactivex.rxjava3.functions.Consumer

/** The categories could not be read: hides the loading view, logs and shows the error. */
class CategoryLoadErrorConsumer(private val activity: ParentalControlCategoryListActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        activity.showProgress(false, null)
        timber.log.Timber.e(error)
        activity.showError(ErrorMapper.errorTypeOf(error))
    }
}
