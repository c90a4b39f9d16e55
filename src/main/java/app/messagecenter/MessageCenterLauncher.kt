package app.messagecenter

import android.content.Context
import feedback.ApptentiveSdk

/**
 * Opens Apptentive's Message Center for the screen that asked (the help center's "send feedback"
 * button, kind 18). Callers check ApptentiveSdk.canShowMessageCenter() first.
 */
class MessageCenterLauncher(private val context: Context, private val kind: Int) {
    fun show() {
        ApptentiveSdk.showMessageCenter(context)
    }
}
