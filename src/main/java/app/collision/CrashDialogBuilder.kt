/*
 * Configures a MaterialDialog for a crash alert with two buttons, both logging an analytics event
 * and dismissing the dialog. The positive button only cancels, while the negative one marks the
 * collision Answered with no cause before logging.
 */
package app.collision

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.collision.CollisionActivity
import com.dallenia.safepath.family.core.data.model.CollisionStatus

class CrashDialogBuilder(
    val activity: CollisionActivity,
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        dialog.title(StringIds.crash_dialog_title)
        dialog.message(StringIds.crash_dialog_description)

        dialog.positiveButton(StringIds.crash_dialog_cancel) {
            activity.analytics.logEvent("CrashAlertCancelled")
            dialog.dismiss()
        }

        dialog.negativeButton(StringIds.crash_dialog_not_a_crash) {
            activity.updateCollision(null, CollisionStatus.Answered)
            activity.analytics.logEvent("CrashAlertConfirmFalseSuccess")
            dialog.dismiss()
        }

        return dialog
    }
}
