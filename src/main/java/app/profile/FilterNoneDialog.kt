/*
 * Fills a MaterialDialog with a fixed "filter none" title, the not-available message and an OK
 * button.
 */
package app.profile

import app.resources4.StringIds

class FilterNoneDialog : (com.afollestad.materialdialogs.MaterialDialog) -> com.afollestad.materialdialogs.MaterialDialog {
    companion object {
        /**
         * A single shared instance, since the class holds no state.
         */
        val instance = FilterNoneDialog()
    }

    /**
     * Configures the given dialog in place and returns that same object. The OK button has no
     * click action of its own.
     */
    override fun invoke(builder: com.afollestad.materialdialogs.MaterialDialog): com.afollestad.materialdialogs.MaterialDialog {
        builder.title(StringIds.slider_card_dialog_title_filter_none, null)
        builder.message(StringIds.slider_card_dialog_not_available, null)
        builder.positiveButton(StringIds.ok, null, null)

        return builder
    }
}
