/*
 * Confirms a privilege change by passing the opposite of isAdmin to
 * PrivilegeEditActivity.updateSelection, then closes the dialog.
 */
package com.dallenia.safepath.family.core.activity.invite

import com.afollestad.materialdialogs.MaterialDialog

class PrivilegeToggleHandler(
    val activity: PrivilegeEditActivity,
    val isAdmin: Boolean
) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        activity.updateSelection(!isAdmin, true)
        dialog.dismiss()
    }
}
