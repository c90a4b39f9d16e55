/*
 * Builds the delete confirmation for the off time details screen as a function that configures a
 * given MaterialDialog: a title, a message, a No button with no action of its own, and a Yes
 * button whose click runs OffTimeDetailsSaveRequestAction with the activity.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds
import java.time.LocalTime

class DeleteConfirmDialog(private val activity: OffTimeDetailsActivity) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        // Confirming removes the off time from the profile (OffTimeDetailsSaveRequestAction).
        return dialog.title(StringIds.create_off_time_delete_title)
                .message(StringIds.create_off_time_delete_message)
                .negativeButton(StringIds.no)
                .positiveButton(StringIds.yes, click = OffTimeDetailsSaveRequestAction(activity))
    }

}
