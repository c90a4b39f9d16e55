package app.homebase

import com.afollestad.materialdialogs.MaterialDialog as d_2

object DismissDialogAction2 : (d_2) -> Unit {
    /**
     * Button action that only dismisses the dialog and changes nothing else.
     */
    override fun invoke(it: d_2) {
        it.dismiss()
    }
}
