package com.dallenia.safepath.family.core.activity.profile.device

import com.dallenia.safepath.family.core.R
import dialog.DialogBuilder

/**
 * Builds the auto-assign notice dialog. Pressing OK subscribes to the devices again, passing true.
 */
class AutoAssignEnabledDialogAction(private val activity: ProfileDevicesActivity) : (DialogBuilder) -> DialogBuilder {
    override fun invoke(dialog: DialogBuilder) = dialog.apply {
        setTitle(R.string.home_base_auto_assign_enabled_title)
        setMessage(R.string.home_base_auto_assign_enabled_message)
        setPositiveButton(R.string.ok) {
            ProfileDevicesActivity.subscribeToDevices(activity, true)
        }
    }
}
