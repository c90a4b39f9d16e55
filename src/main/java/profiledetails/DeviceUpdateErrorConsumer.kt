package profiledetails

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * A failed status update of the device udid is logged and shown under title, with the message
 * mapped from the error.
 */
class DeviceUpdateErrorConsumer(
    private val activity: ProfileDetailsActivity,
    private val title: String,
    private val udid: String
) : Consumer<Throwable> {
    override fun accept(t: Throwable) {
        timber.log.Timber.e(t, "Status update of device %s failed", udid)
        activity.showError(title, ErrorMapper.getErrorMessage(activity, ErrorMapper.errorTypeOf(t)))
    }
}
