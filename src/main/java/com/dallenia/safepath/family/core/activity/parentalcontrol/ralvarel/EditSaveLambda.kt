package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import dialog.DialogBuilder

/**
 * Dialog callback. The builder is unused; it only calls saveUsageLimitAndFinish.
 */
class EditSaveLambda(private val activity: RalvaRelEditActivity) : (DialogBuilder) -> Unit {
    override fun invoke(dialogBuilder: DialogBuilder) {
        activity.saveUsageLimitAndFinish()
    }
}
