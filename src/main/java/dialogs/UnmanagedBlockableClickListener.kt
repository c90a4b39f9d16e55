/*
 * Responds to a view tap by setting a blockable item to Unmanaged. It logs a custom filter action
 * labelled Unmanaged, dismisses the bottom sheet, then passes the stored item and Unmanaged to the
 * callback; the tapped view itself is ignored.
 */
package dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

class UnmanagedBlockableClickListener(private val analytics: FilterAnalytics,
                                      private val dialog: BottomSheetDialog,
                                      private val callback: (ProfileBlockable, ProfileBlockableState) -> Unit,
                                      private val blockable: ProfileBlockable) : (View) -> Unit {
    override fun invoke(view: View) = ProfileBlockableState.Unmanaged.let { newState ->
        FilterAnalytics.trackCustomAction(analytics, newState)
        dialog.dismiss()
        callback(blockable, newState)
    }
}
