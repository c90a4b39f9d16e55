package com.dallenia.safepath.family.core.activity.parentalcontrol

import android.text.Editable
import android.text.TextWatcher

/** Keeps the custom filter's save button in step with the site input. */
class CustomFilterTextWatcher(private val activity: ParentalControlCustomFilterActivity) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        activity.updateSaveButtonState()
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
