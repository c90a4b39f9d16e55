package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime

import y6.d_2

/**
 * Action for the dialog's No button.
 */
internal class OffTimeRemoveLambda(
    private val activity: OffTimesActivity,
    private val offTimeId: String,
) :
    (d_2) -> Unit {
    override fun invoke(dialog: d_2) {
        activity.run {
            offTimesAdapter.run {
                // Only the first row with a matching off-time ID is used. If no row matches,
                // nothing is passed to the adapter.
                currentList
                    .firstOrNull {
                        // Check for off time ID.
                        it.profileOffTime.id == offTimeId
                    }
                    ?.let {
                        // Pass back to adapter.
                        val position = currentList.indexOf(it)
                        q(position)
                    }
            }
        }
    }
}
