/*
 * Dialog callback that ignores the MaterialDialog it receives and runs the activity's default back
 * handling.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol

import com.afollestad.materialdialogs.MaterialDialog

class SetBedTimeSummaryAction constructor(val activity: SetBedTimeSummaryActivity) : Function1<MaterialDialog, kotlin.Unit> {
    override fun invoke(dialogBuilder: MaterialDialog) {
        activity.callSuperBackPressed()
    }
}
