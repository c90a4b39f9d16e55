package com.dallenia.safepath.family.core.activity.renletra

import app.resources4.StringIds
import app.device.SnackbarUtils
import y6.d_2

internal class ShowVpnDelaySnackbar(
    private val activity: RenleTraActivity
) : (d_2) -> Unit {
    /**
     * This shows the delay notice on the activity's root view, then dismisses the dialog it was
     * given.
     */
    override fun invoke(dialog: d_2) {
        SnackbarUtils.showSnackbar(activity.binding.root, activity.getString(StringIds.vpn_delay_snackbar))
        dialog.dismiss()
    }
}
