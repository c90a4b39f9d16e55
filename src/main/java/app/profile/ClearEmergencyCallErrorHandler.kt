package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ClearEmergencyCallErrorHandler(private val activity: ProfileDetailsActivity, private val deviceName: String, private val udid: String) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.w("Clear Emergency call fail $error")
        // Logs and tracks first, then offers a dialog carrying the device name and udid.
        activity.analytics.track("FamilyAlertERDismissedErrorPgView")
        activity.showDialog(ClearEmergencyCallErrorDialog(activity, deviceName, udid))
    }
}
