package com.dallenia.safepath.family.core.activity.invite

import com.afollestad.materialdialogs.MaterialDialog as DialogBuilder

class PrivilegeToggleHandler(
    val activity: PrivilegeEditActivity,
    val isAdmin: Boolean
) : Function1<DialogBuilder, Unit> {
    override fun invoke(dialog: DialogBuilder) {
        // Applies the opposite of isAdmin and then closes the dialog.
        activity.updateSelection(!isAdmin, true)
        dialog.dismiss()
    }
}
