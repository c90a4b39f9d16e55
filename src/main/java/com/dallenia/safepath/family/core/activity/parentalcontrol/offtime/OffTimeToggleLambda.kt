/*
 * Dialog click handler that passes its stored off time ID and requested enabled state to the
 * activity's toggleOffTime.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime

import com.afollestad.materialdialogs.MaterialDialog

internal class OffTimeToggleLambda(
    private val activity: OffTimesActivity,
    private val offTimeId: String,
    private val enabled: Boolean,
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        activity.toggleOffTime(offTimeId, enabled)
    }
}
