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
        // Every state except Unmanaged is tracked as the not-allowed continue event.
        if (blockableState == ProfileBlockableState.Unmanaged) {
            RenleTraActivity.trackAppEvent(activity, "SetAppAsUnmanagedContinueBtn", blockableId)
        } else {
            RenleTraActivity.trackAppEvent(activity, "SetAppAsNotAllowedContinueBtn", blockableId)
        }

        // Tracking runs first; onComplete is handed on to setBlockableState.
        activity.setBlockableState(profileId, blockableState, onComplete)
    }
}
