/*
 * Dialog click callback that advances the activity recognition permission screen through
 * navigateNext, ignoring the clicked dialog.
 */
package app.ui.click

import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity

class ActivityRecognitionContinueAction(
    private val activity: ActivityRecognitionPermissionActivity
) : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        activity.navigateNext()
    }
}
