/*
 * Fills a dialog builder with the clear-devices confirmation: a title, a message naming the
 * profile, a No button that logs the cancellation and a Yes button that runs the clear.
 */
package com.dallenia.safepath.family.core.activity.profile

import com.dallenia.safepath.family.core.data.model.Profile
import app.resources4.StringIds
import app.family.ui.AlertAdapter
import com.afollestad.materialdialogs.MaterialDialog

internal class ClearDevicesDialogAction(
    private val activity: ProfileDetailsActivity,
    private val profile: Profile,
    private val listener: AlertAdapter.AlertItem) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(builder: MaterialDialog): MaterialDialog {
        with(builder) {
            title(StringIds.profile_devices_clear_alert_title)
            message(null, activity.getString(StringIds.profile_devices_clear_alert_description, profile.name))
            negativeButton(StringIds.no, null, CancelAlertAction(activity))
            positiveButton(StringIds.yes, null, ClearDevicesAction(listener, activity))
        }
        // The same builder is returned so the caller can keep chaining or show it.
        return builder
    }
}
