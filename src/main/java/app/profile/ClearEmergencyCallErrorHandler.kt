package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ClearEmergencyCallErrorHandler(private val activity: ProfileDetailsActivity, private val alertId: String, private val alertType: String) : fr.e_2<Throwable> {
    override fun accept(error: Throwable) {
        vu.a_2.a.m("Clear Emergency call fail $error")
        // Logs and tracks first, then offers a dialog carrying the same alert id and type.
        activity.getAnalytics().track("FamilyAlertERDismissedErrorPgView")
        activity.showDialog(EmergencyCallDismissErrorDialog(activity, alertId, alertType))
    }
}
