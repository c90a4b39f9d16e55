package app.profile

import com.afollestad.materialdialogs.MaterialDialog

/**
 * A dialog button callback that does nothing; the dialog closes on its own.
 */
class EmptyResultHandler : (MaterialDialog) -> Unit {
    override fun invoke(dialog: MaterialDialog) {
    }

    companion object {
        @JvmField
        val instance = EmptyResultHandler()
    }
}
