/*
 * Configures the set-later dialog shown after activity recognition permission is refused, with the
 * app name formatted into its description.
 */
package app.ui.click

import app.resources4.R
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity

class ActivityRecognitionSetLaterDialogBuilder(
    private val activity: ActivityRecognitionPermissionActivity
) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(b: MaterialDialog): MaterialDialog {
        val ctx = activity

        b.title(R.string.activity_recognition_permission_set_later_dialog_title)
        b.message(
            null,
            ctx.getString(
                R.string.activity_recognition_permission_set_later_dialog_description,
                ctx.getString(R.string.app_name)
            )
        )
        // The no button has no click callback of its own; only yes, on the negative button,
        // continues through ActivityRecognitionContinueAction.
        b.positiveButton(R.string.no)
        b.negativeButton(
            R.string.yes,
            click = ActivityRecognitionContinueAction(ctx)
        )

        return b
    }
}
