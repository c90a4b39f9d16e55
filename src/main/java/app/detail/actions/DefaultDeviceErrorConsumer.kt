package app.detail.actions

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity

class DefaultDeviceErrorConsumer<T>(private val activity: DefaultDeviceActivity) : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        // Logs the error and shows its mapped message; the progress indicator is left as it is.
        vu.a_2.a.e(t)
        activity.showError(ErrorMapper.getMessage(t))
    }
}
