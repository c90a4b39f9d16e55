package com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail

import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds
import java.time.LocalTime

class DeleteConfirmDialog(private val activity: OffTimeDetailsActivity) : (MaterialDialog) -> MaterialDialog {

    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        // Confirming calls saveOffTime with an empty name, LocalTime.MAX for both times and no
        // days, skipping the checks in onSaveClicked.
        return dialog.title(StringIds.create_off_time_delete_title)
                .message(StringIds.create_off_time_delete_message)
                .negativeButton(StringIds.no)
                .positiveButton(StringIds.yes) { activity.saveOffTime(activity.profileId, activity.offTimeId, "",
                        LocalTime.MAX, LocalTime.MAX, listOf()) }
    }

}
