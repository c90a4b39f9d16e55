package app.ui.clicks

import android.widget.EditText

/**
 * A limit input as its save click reads it (ClickDispatcher case 0): [currentValue] is the text
 * typed so far, [validationListener] the check it is handed to (such as
 * UsageLimitValidator.validateValue, which reports the value as too high, too low or valid).
 */
class RalvaRelValidator(
    private val input: EditText,
    @JvmField val validationListener: (String) -> Unit
) {
    fun currentValue(): String = input.text.toString()
}
