/*
 * Dialog callback that passes the captured activity to the activity's static refresh and ignores
 * the dialog argument.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import com.afollestad.materialdialogs.MaterialDialog

class OffTimeDetailsRefreshAction(
    private val activity: OffTimeDetailsActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        OffTimeDetailsActivity.refresh(activity)
    }
}
