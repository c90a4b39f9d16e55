package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import y6.DialogBuilder

class DialogDismissAction(
    private val dialog: DialogBuilder,
) : (DialogBuilder) -> Unit {
    override fun invoke(it: DialogBuilder) {
        // Dismisses the dialog given at construction, not the one passed to invoke.
        dialog.dismiss()
    }
}
