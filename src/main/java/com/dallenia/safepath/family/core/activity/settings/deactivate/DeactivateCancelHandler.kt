package com.dallenia.safepath.family.core.activity.settings.deactivate

import com.afollestad.materialdialogs.MaterialDialog

class DeactivateCancelHandler(private val activity: DeactivateAccountPasswordActivity) : Function1<MaterialDialog, Unit> {
    override fun invoke(dialog: MaterialDialog) {
        // 9 tells the explanation screen to close as well
        activity.setResult(9)
        activity.finish()
    }
}
