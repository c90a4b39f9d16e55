/*
 * Callback that receives a MaterialDialog, shows the VPN delay snackbar on the activity's root
 * view, and then dismisses that dialog.
 */
package com.dallenia.safepath.family.core.activity.renletra

import app.resources4.StringIds
import app.device.SnackbarUtils
import com.afollestad.materialdialogs.MaterialDialog

internal class ShowVpnDelaySnackbar(
    private val activity: RenleTraActivity
) : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
        SnackbarUtils.makeSnackbar(activity.binding.root, activity.getString(StringIds.vpn_delay_snackbar))
        // The snackbar is created before dismissal and is anchored to the activity's view, not to
        // the dialog.
        dialog.dismiss()
    }
}
