package app.settings.delete

import api.error.ErrorMapper.errorTypeOf
import app.functions.CompatConsumer
import logging.Logger2
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity

internal class DeleteLocationDataErrorHandler<T>(private val activity: DeleteLocationDataActivity) : CompatConsumer<Throwable> {
    /**
     * Logs the failure before the activity shows the error type mapped from it.
     */
    override fun accept(throwable: Throwable) {
        Logger2.logError(throwable)
        activity.showError(errorTypeOf(throwable))
    }
}
