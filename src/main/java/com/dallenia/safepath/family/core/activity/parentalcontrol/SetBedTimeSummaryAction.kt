package com.dallenia.safepath.family.core.activity.parentalcontrol

import dialog.DialogBuilder

/**
 * Dialog action that ignores its builder and only calls back into the activity.
 */
class SetBedTimeSummaryAction constructor(val activity: SetBedTimeSummaryActivity) : Function1<DialogBuilder, kotlin.Unit> {
    override fun invoke(dialogBuilder: DialogBuilder) {
        activity.callSuperBackPressed()
    }
}
