package app.profile

import app.resources4.StringIds

/**
 * Informational only: its single OK button has no action attached.
 */
class FilterNoneDialog : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    companion object {
        val instance = FilterNoneDialog()
    }

    override fun invoke(builder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        com.afollestad.materialdialogs.MaterialDialog.o(builder, StringIds.slider_card_dialog_title_filter_none, null, 2)
        com.afollestad.materialdialogs.MaterialDialog.g(builder, StringIds.slider_card_dialog_not_available, null, 6)
        com.afollestad.materialdialogs.MaterialDialog.l(builder, StringIds.ok, null, 6)

        return builder
    }
}
