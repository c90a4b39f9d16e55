package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import y6.DialogBuilder

class OffTimeDetailsRefreshAction(
    private val activity: OffTimeDetailsActivity,
) : (DialogBuilder) -> Unit {
    override fun invoke(it: DialogBuilder) {
        // Ignores the dialog passed in and refreshes the activity captured at construction.
        OffTimeDetailsActivity.refresh(activity)
    }
}
