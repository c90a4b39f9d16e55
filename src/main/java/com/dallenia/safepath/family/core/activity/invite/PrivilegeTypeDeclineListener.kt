package com.dallenia.safepath.family.core.activity.invite

import com.afollestad.materialdialogs.MaterialDialog

/**
 * "No" on the type-change dialog: the profile keeps its type, so the other option is selected
 * again, and the dialog closes.
 */
class PrivilegeTypeDeclineListener(
    val activity: PrivilegeEditActivity,
    val isAdmin: Boolean
) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        activity.updateSelection(!isAdmin, true)
        dialog.dismiss()
    }
}
