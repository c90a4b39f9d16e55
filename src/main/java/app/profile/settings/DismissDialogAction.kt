package app.profile.settings

import app.dialog.DialogBuilder

class DismissDialogAction : (DialogBuilder) -> Unit {
    companion object {
        /**
         * One shared stateless instance, so callers need not create their own.
         */
        val dismissAction = DismissDialogAction()
    }

    override fun invoke(dialog: DialogBuilder) {
        dialog.dismiss()
    }
}
