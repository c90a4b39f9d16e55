package app.detail.actions

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.detail.DeviceRenameActivity

internal class DeviceRenameErrorHandler(private val activity: DeviceRenameActivity) : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        // Hides the progress indicator before logging the error and showing its mapped message.
        activity.showLoadingProgress(false, null)
        vu.a_2.a.n(t)
        activity.showError(ErrorMapper.getMessage(t))
    }
}
