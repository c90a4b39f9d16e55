/*
 * Handles a failed auto-assign update by logging it, passing the mapped error type to the activity
 * and flipping the switch back.
 */
package app.profile.devices

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import io.reactivex.rxjava3.functions.Consumer
import timber.log.Timber

class AutoAssignErrorConsumer(private val activity: ProfileDevicesActivity, private val checked: Boolean) : Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.d("Failed to set auto assign setting.")
        activity.queryWithParams(ErrorMapper.errorTypeOf(e))
        // `checked` is the value that failed to save, so its inverse restores the switch's earlier
        // state.
        with(activity) { binding.autoAssignSwitch.isChecked = !checked }
    }
}
