package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ClearEmergencyCallErrorHandler(private val activity: ProfileDetailsActivity, private val alertId: String, private val alertType: String) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(error: Throwable) {
        timber.log.Timber.w("Clear Emergency call fail $error")
        // Logs and tracks first, then offers a dialog carrying the same alert id and type.
        activity.analytics.track("FamilyAlertERDismissedErrorPgView")
        activity.showDialog(ClearEmergencyCallErrorDialog(activity, alertId, alertType))
    }
}
