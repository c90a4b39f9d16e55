/*
 * Configures a MaterialDialog for a crash alert with three buttons, each logging an analytics
 * event and dismissing the dialog. The positive button reports the collision as NoImpact with
 * Dismissed status, the negative one as Dismissed with no cause, and the neutral one only logs a
 * cancellation without updating the collision.
 */
package app.collision

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.data.model.CollisionCause
import com.dallenia.safepath.family.core.data.model.CollisionStatus

class CrashAdultDialogBuilder(
    val activity: CollisionActivity,
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.title(StringIds.crash_dialog_adult_title)
        dialog.message(StringIds.crash_dialog_adult_description)

        dialog.positiveButton(StringIds.crash_dialog_not_a_crash) {
            activity.updateCollision(CollisionCause.NoImpact, CollisionStatus.Dismissed)
            activity.analytics.logEvent("CrashAlertConfirmFalseSuccess")
            dialog.dismiss()
        }

        dialog.negativeButton(StringIds.crash_dialog_dismiss_alert) {
            activity.updateCollision(null, CollisionStatus.Dismissed)
            activity.analytics.logEvent("CrashAlertDismissedSuccess")
            dialog.dismiss()
        }

        dialog.neutralButton(StringIds.crash_dialog_cancel, null) {
            activity.analytics.logEvent("CrashAlertCancelled")
            dialog.dismiss()
        }

        // Returns the same instance it received, so callers can chain further dialog setup.
        return dialog
    }
}
