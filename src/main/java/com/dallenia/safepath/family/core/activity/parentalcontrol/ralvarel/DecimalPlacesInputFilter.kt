package com.dallenia.safepath.family.core.activity.parentalcontrol.ralvarel

import android.text.InputFilter
import android.text.Spanned
import java.text.DecimalFormatSymbols

/**
 * Keeps a data limit to at most two digits after the decimal separator (the "#.##" the screen
 * shows), e.g. "12.50" is accepted and "12.505" is not.
 */
class DecimalPlacesInputFilter : InputFilter {
    override fun filter(source: CharSequence, start: Int, end: Int, dest: Spanned, dstart: Int, dend: Int): CharSequence? {
        val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
            .replace(DecimalFormatSymbols.getInstance().decimalSeparator, '.')
        val separator = result.indexOf('.')
        // Rejecting returns "" (the edit is dropped); null keeps the edit as typed.
        return if (separator >= 0 && result.length - separator - 1 > MAX_DECIMALS) "" else null
    }

    private companion object {
        const val MAX_DECIMALS = 2
    }
}
