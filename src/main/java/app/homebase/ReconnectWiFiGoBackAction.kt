/*
 * Go-back button action: closes the dialog, starts the Home Base introduction and finishes the
 * current activity.
 */
package app.homebase

import android.content.Intent
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.homebase.HomeBaseReconnectToWiFiActivity
import com.afollestad.materialdialogs.MaterialDialog

class ReconnectWiFiGoBackAction(
    val activity : HomeBaseReconnectToWiFiActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        it.dismiss()
        activity.apply {
            // CLEAR_TOP with SINGLE_TOP reuses an existing introduction instance in the task and
            // removes the activities above it.
            startActivityByType(
                StringIds.HomeBaseIntroductionActivity,
                null,
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            finish()
        }
    }
}
