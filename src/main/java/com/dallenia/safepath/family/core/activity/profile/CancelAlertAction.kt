/*
 * Dialog button callback that only records an analytics event when the user cancels the alert.
 */
package com.dallenia.safepath.family.core.activity.profile

import com.afollestad.materialdialogs.MaterialDialog

internal class CancelAlertAction(private val activity: ProfileDetailsActivity) : (MaterialDialog) -> Unit {
    override fun invoke(builder: MaterialDialog) {
        activity.analytics.trackEvent("FamilyAlertDismissedCancelledBtn")
    }
}
