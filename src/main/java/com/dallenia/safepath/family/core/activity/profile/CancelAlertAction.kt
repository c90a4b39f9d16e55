package com.dallenia.safepath.family.core.activity.profile

import y6.DialogBuilder

/**
 * Negative button of the clear-devices alert. It only records the dismissal in analytics.
 */
internal class CancelAlertAction(private val activity: ProfileDetailsActivity) : (DialogBuilder) -> Unit {
    override fun invoke(builder: DialogBuilder) {
        activity.analytics.trackEvent("FamilyAlertDismissedCancelledBtn")
    }
}
