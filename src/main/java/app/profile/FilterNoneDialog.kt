package app.profile

import app.resources4.StringIds

/**
 * Informational only: its single OK button has no action attached.
 */
class FilterNoneDialog : (y6.d_2) -> y6.d_2 {
    companion object {
        val instance = FilterNoneDialog()
    }

    override fun invoke(builder: y6.d_2): y6.d_2 {
        y6.d_2.o(builder, StringIds.slider_card_dialog_title_filter_none, null, 2)
        y6.d_2.g(builder, StringIds.slider_card_dialog_not_available, null, 6)
        y6.d_2.l(builder, StringIds.ok, null, 6)

        return builder
    }
}
