/*
 * Finishes the data-deletion screen when No is chosen, without setting a result.
 */
package com.dallenia.safepath.family.core.activity.settings.delete

import com.afollestad.materialdialogs.MaterialDialog

class DeleteCancelHandler(private val activity: DeleteLocationDataActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        activity.finish()
    }
}
