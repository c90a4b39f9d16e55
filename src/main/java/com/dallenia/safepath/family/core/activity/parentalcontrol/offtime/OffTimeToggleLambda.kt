package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime

import y6.d_2

/**
 * Action for the confirmation dialog's Yes button. It applies the toggle that was held back while
 * waiting for the answer.
 */
internal class OffTimeToggleLambda(
    private val activity: OffTimesActivity,
    private val offTimeId: String,
    private val enabled: Boolean,
) : (d_2) -> Unit {
    override fun invoke(dialog: d_2) {
        activity.toggleOffTime(offTimeId, enabled)
    }
}
