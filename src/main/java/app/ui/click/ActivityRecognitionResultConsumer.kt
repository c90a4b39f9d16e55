/*
 * Takes the boolean outcome of the activity recognition permission request. On true it re-checks
 * drive settings when drive detection is set up, then navigates on; on false it shows the
 * set-later dialog instead of moving on.
 */
package app.ui.click

import com.dallenia.safepath.family.core.activity.permission.ActivityRecognitionPermissionActivity
import io.reactivex.rxjava3.functions.Consumer

class ActivityRecognitionResultConsumer(
    private val activity: ActivityRecognitionPermissionActivity
) : Consumer<Boolean> {

    override fun accept(it: Boolean) {
        if (it) {
            if (activity.driveManager
                    .isSetup
            ) {
                activity.driveManager
                    .checkSettings()
            }
            activity.navigateNext()
        } else {
            activity.queryWithTransform(ActivityRecognitionSetLaterDialogBuilder(activity))
        }
    }
}
