package handlers

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Loading the limit (profile and device) failed: the error is logged and shown on the screen.
 */
class LoadErrorConsumer(private val activity: RalvaRelEditActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Unable to load the usage limit")
        activity.showError(ErrorMapper.errorTypeOf(error))
    }
}
