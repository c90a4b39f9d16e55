package app.profile.devices

import android.app.Activity
import io.reactivex.rxjava3.functions.Action

/**
 * Completion of a screen's save: kind 2 is ProfileRewardTimeLimitActivity's reward save, which
 * reports RESULT_OK to the caller and closes the screen.
 */
class SetResultRunnable(private val activity: Activity, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            2 -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
            else -> throw IllegalArgumentException("SetResultRunnable kind $kind")
        }
    }
}
