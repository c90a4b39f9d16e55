/*
 * Responds to a view tap by setting a blockable item to Off. It logs a custom filter action
 * labelled Not Allowed, dismisses the bottom sheet, then passes the stored item and Off to the
 * callback; the tapped view itself is ignored.
 */
package dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

class NotAllowedBlockableClickListener(private val analytics: FilterAnalytics,
                                       private val dialog: BottomSheetDialog,
                                       private val callback: (ProfileBlockable, ProfileBlockableState) -> Unit,
                                       private val blockable: ProfileBlockable) : (View) -> Unit {
    override fun invoke(view: View) = ProfileBlockableState.Off.let { newState ->
        FilterAnalytics.trackCustomAction(analytics, newState)
        dialog.dismiss()
        callback(blockable, newState)
    }
}
