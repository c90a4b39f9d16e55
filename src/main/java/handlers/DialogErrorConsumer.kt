package handlers

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel.RalvaRelEditActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

/**
 * Saving the limit failed: the error is logged and shown in an error dialog; the screen stays open.
 */
class DialogErrorConsumer(private val activity: RalvaRelEditActivity) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Timber.e(error, "Unable to save the usage limit")
        activity.showErrorDialog(ErrorMapper.errorTypeOf(error), null)
    }
}
