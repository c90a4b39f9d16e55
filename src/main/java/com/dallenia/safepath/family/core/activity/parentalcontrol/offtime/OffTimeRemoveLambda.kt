/*
 * Dialog click handler that finds the row whose off time ID matches in the activity's adapter list
 * and asks the adapter to redraw that row, leaving the stored data unchanged.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime

import com.afollestad.materialdialogs.MaterialDialog

internal class OffTimeRemoveLambda(
    private val activity: OffTimesActivity,
    private val offTimeId: String,
) :
    (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.run {
            offTimesAdapter.run {
                currentList
                    .firstOrNull {
                        // Check for off time ID.
                        it.profileOffTime.id == offTimeId
                    }
                    ?.let {
                        // Pass back to adapter.
                        val position = currentList.indexOf(it)
                        // The index comes from currentList, so if no row matches, nothing is
                        // redrawn.
                        notifyItemChanged(position)
                    }
            }
        }
    }
}
