/*
 * Responds to a view tap by setting a blockable item to On. It logs a custom filter action
 * labelled Allowed, dismisses the bottom sheet, then passes the stored item and On to the
 * callback; the tapped view itself is ignored.
 */
package dialogs

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

class AllowedBlockableClickListener(private val analytics: FilterAnalytics,
                                    private val dialog: BottomSheetDialog,
                                    private val callback: (ProfileBlockable, ProfileBlockableState) -> Unit,
                                    private val blockable: ProfileBlockable) : (View) -> Unit {
    override fun invoke(view: View) = ProfileBlockableState.On.let { newState ->
        FilterAnalytics.trackCustomAction(analytics, newState)
        dialog.dismiss()
        callback(blockable, newState)
    }
}
