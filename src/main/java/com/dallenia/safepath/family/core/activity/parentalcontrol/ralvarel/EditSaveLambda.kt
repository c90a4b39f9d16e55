/*
 * A dialog callback that ignores the dialog and has the edit activity save its value.
 */
package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import com.afollestad.materialdialogs.MaterialDialog

class EditSaveLambda(private val activity: RalvaRelEditActivity) : (MaterialDialog) -> Unit {
    override fun invoke(dialogBuilder: MaterialDialog) {
        activity.saveValue()
    }
}
