package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.app.Activity
import com.afollestad.materialdialogs.MaterialDialog

/**
 * Builds a Material dialog on this screen, lets the caller set it up and shows it. The setup gets
 * the dialog both as receiver and as argument, so `showDialog { title(...) }` and
 * `showDialog { dialog -> dialog.title(...) }` both work.
 */
fun Activity.showDialog(setup: MaterialDialog.(MaterialDialog) -> Any?): MaterialDialog {
    val dialog = MaterialDialog(this)
    dialog.setup(dialog)
    dialog.show()
    return dialog
}
