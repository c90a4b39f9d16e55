package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import dialog.DialogBuilder

/**
 * Dialog callback. It ignores the builder and delegates to handleDialogAction.
 */
class EditActionLambda(private val activity: RalvaRelEditActivity) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        RalvaRelEditActivity.handleDialogAction(activity)
    }
}
