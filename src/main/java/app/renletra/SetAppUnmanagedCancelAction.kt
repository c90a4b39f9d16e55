/*
 * Cancel-button action that only records an analytics event with the blockable id. The Unmanaged
 * state logs the unmanaged event, and any other state logs the not-allowed event.
 */
package app.renletra

import com.dallenia.safepath.family.core.activity.renletra.RenleTraActivity
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

class SetAppUnmanagedCancelAction(
    private val blockableState: ProfileBlockableState,
    private val activity: RenleTraActivity,
    private val blockableId: String
) : () -> Unit {
    override fun invoke() {
        if (blockableState == ProfileBlockableState.Unmanaged) {
            activity.trackAppEvent("SetAppAsUnmanagedCancelBtn", blockableId)
        } else {
            activity.trackAppEvent("SetAppAsNotAllowedCancelBtn", blockableId)
        }
    }
}
