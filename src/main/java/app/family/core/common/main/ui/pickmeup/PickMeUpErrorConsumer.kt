package app.family.core.common.main.ui.pickmeup

import com.dallenia.safepath.family.core.activity.pickmeup.PickMeUpActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/** A failed load of the pick-me-ups: the progress goes and the error is shown on the screen. */
class PickMeUpErrorConsumer(private val activity: PickMeUpActivity) : Consumer<Throwable> {

    override fun accept(error: Throwable) {
        Timber.e(error, "pick-me-ups failed to load")
        activity.showProgress(false, null)
        activity.showError(error)
    }
}
