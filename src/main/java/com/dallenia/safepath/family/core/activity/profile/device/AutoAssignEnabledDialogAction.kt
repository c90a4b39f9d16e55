package com.dallenia.safepath.family.core.activity.profile.device

import com.dallenia.safepath.family.core.R
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Builds the auto-assign notice dialog. Pressing OK turns auto-assign on (subscribeToDevices with true).
 */
class AutoAssignEnabledDialogAction(private val activity: ProfileDevicesActivity) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog) = dialog.apply {
        title(R.string.home_base_auto_assign_enabled_title)
        message(R.string.home_base_auto_assign_enabled_message)
        positiveButton(R.string.ok) {
            ProfileDevicesActivity.subscribeToDevices(activity, true)
        }
    }
}
