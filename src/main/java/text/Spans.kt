package text

import android.text.Spannable
import android.text.style.ForegroundColorSpan

/** Colours every occurrence of substring in this text with color; nothing happens when it does not occur. */
fun Spannable.colorSubstring(substring: String, color: Int) {
    if (substring.isEmpty()) return
    var start = toString().indexOf(substring)
    while (start >= 0) {
        setSpan(ForegroundColorSpan(color), start, start + substring.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        start = toString().indexOf(substring, start + substring.length)
    }
}
