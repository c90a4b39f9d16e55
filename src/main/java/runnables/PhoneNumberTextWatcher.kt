package runnables

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher

/**
 * Enables the primary save button only while the phone input is non-empty. It reacts on each text
 * change.
 */
class PhoneNumberTextWatcher(private val fragment: AddContactFragment) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        // no op
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Reads the raw input from PhoneNumberInput rather than the CharSequence passed in, so the
        // check follows what the helper holds.
        val phoneNumber = fragment.phoneNumberViewHelper.rawInput
        fragment.anchoredButtons.setPrimaryButtonEnabled(!TextUtils.isEmpty(phoneNumber))
    }

    override fun afterTextChanged(s: Editable) {
        // no op
    }
}
