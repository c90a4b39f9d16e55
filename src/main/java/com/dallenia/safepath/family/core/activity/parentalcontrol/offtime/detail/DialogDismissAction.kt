/*
 * Dialog callback that dismisses the dialog captured at construction and ignores the dialog passed
 * to invoke.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import com.afollestad.materialdialogs.MaterialDialog

class DialogDismissAction(
    private val dialog: MaterialDialog,
) : (MaterialDialog) -> Unit {
    override fun invoke(it: MaterialDialog) {
        dialog.dismiss()
    }
}
