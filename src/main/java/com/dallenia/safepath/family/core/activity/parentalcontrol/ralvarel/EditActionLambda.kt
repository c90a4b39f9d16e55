/*
 * A dialog callback that ignores the dialog it gets and passes the edit activity to
 * RalvaRelEditActivity.handleDialogAction.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import com.afollestad.materialdialogs.MaterialDialog

class EditActionLambda(private val activity: RalvaRelEditActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialogBuilder: MaterialDialog) {
        RalvaRelEditActivity.handleDialogAction(activity)
    }
}
