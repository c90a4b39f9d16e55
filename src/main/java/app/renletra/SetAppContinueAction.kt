/*
 * Continue-button action for changing an app's state. It records an analytics event with the
 * blockable id: the unmanaged event for the Unmanaged state and the not-allowed event for every
 * other state. It then asks the activity to update the platform state for the profile, handing
 * onComplete through.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

class SetAppContinueAction(
    private val blockableState: ProfileBlockableState,
    private val activity: RenleTraActivity,
    private val blockableId: String,
    private val profileId: String,
    private val onComplete: () -> Unit
) : () -> Unit {
    override fun invoke() {
        if (blockableState == ProfileBlockableState.Unmanaged) {
            activity.trackAppEvent("SetAppAsUnmanagedContinueBtn", blockableId)
        } else {
            activity.trackAppEvent("SetAppAsNotAllowedContinueBtn", blockableId)
        }

        // Tracking happens before the update starts, so the event is recorded even if the update
        // later fails.
        activity.updatePlatformState(profileId, blockableState, onComplete)
    }
}
