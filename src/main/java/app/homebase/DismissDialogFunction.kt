package app.homebase

import com.afollestad.materialdialogs.MaterialDialog

/**
 * Function object that dismisses the MaterialDialog it gets; INSTANCE is one shared instance.
 */
class DismissDialogFunction : (MaterialDialog) -> Unit {

    override fun invoke(p1: MaterialDialog) {
        p1.dismiss()
    }

    companion object {
        @JvmStatic
        val INSTANCE = DismissDialogFunction()
    }

}
