/*
 * When invoked, opens the bedtime-setting screen for one profile, so a carousel slide can hold it
 * as its button action.
 */
package com.dallenia.safepath.family.core.activity.carousel

import androidx.core.os.bundleOf
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeActivity

class BedtimeLauncher(
    private val activity: WhatIsNewActivity,
    private val profileId: Long?
) : () -> Unit {

    override fun invoke() {
        // A null profileId is still put into the bundle.
        activity.startActivityWithFlags(
            SetBedTimeActivity::class.java,
            bundleOf("EXTRA_PROFILE_ID" to profileId),
            -1
        )
    }
}
