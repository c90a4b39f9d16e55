package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import y6.DialogBuilder

class OffTimeDetailsSaveAction(
    private val activity: OffTimeDetailsActivity,
) : (DialogBuilder) -> Unit {
    override fun invoke(it: DialogBuilder) {
        // Acts only on the captured activity; the dialog argument is not used.
        activity.save()
    }
}
