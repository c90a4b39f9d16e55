/*
 * Dialog callback that hands the click to the activity's onSaveClicked and ignores the dialog
 * argument.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import com.afollestad.materialdialogs.MaterialDialog

class OffTimeDetailsSaveAction(
    private val activity: OffTimeDetailsActivity,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        activity.onSaveClicked()
    }
}
