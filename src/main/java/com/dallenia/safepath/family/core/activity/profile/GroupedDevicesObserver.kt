/*
 * Lifecycle observer that resets the activity's grouped-devices dialog flag when the observed
 * owner is destroyed, so the dialog can be shown again.
 */
package com.dallenia.safepath.family.core.activity.profile

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class GroupedDevicesObserver(private val activity: ProfileDetailsActivity) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            activity.groupedDevicesDialogShown = false
        }
    }
}
