package offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.OffTimesActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Completion steps of the off times screen, picked by kind: 0 runs once the profile refresh has
 * finished and reloads the list from the refreshed profile; 1 ends a toggle (whatever its outcome)
 * by hiding the loading indicator that its subscription showed.
 */
class OffTimesActivityAction(private val activity: OffTimesActivity, private val kind: Int) : Action {
    override fun run() {
        when (kind) {
            0 -> activity.loadOffTimes()
            else -> activity.setLoadingVisible(false, null)
        }
    }
}
