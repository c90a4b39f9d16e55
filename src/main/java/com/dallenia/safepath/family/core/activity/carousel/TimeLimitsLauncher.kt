/*
 * When invoked, opens the time-limits screen for one profile, with a flag asking it to finish
 * after saving, so a carousel slide can hold it as its button action.
 */
package com.dallenia.safepath.family.core.activity.carousel

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.dallenia.safepath.family.core.R
import app.device.loadClassFromResource

class TimeLimitsLauncher(
    private val activity: WhatIsNewActivity,
    private val profileId: Long?
) : () -> Unit {

    override fun invoke() {
        // The target class comes from a string resource, and a null result means nothing is
        // launched.
        loadClassFromResource(activity, R.string.TimeLimitsActivity)?.let {
            activity.startActivityWithFlags(
                it.asSubclass(AppCompatActivity::class.java),
                bundleOf(
                    "EXTRA_PROFILE_ID" to profileId,
                    "EXTRA_FINISH_AFTER_SAVE" to true
                ),
                -1
            )
        }
    }
}
