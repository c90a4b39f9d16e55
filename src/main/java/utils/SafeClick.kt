@file:JvmName("SafeClick")

package utils

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that ignores taps coming less than a second after the last one it
 * handled, so a double tap does not run the action twice.
 */
fun View.setSafeOnClickListener(onSafeClick: (View) -> Unit) {
    setOnClickListener(SafeClickListener(onSafeClick))
}

class SafeClickListener(
    private val onSafeClick: (View) -> Unit,
    private val intervalMillis: Long = 1000L
) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        if (lastClickTime != 0L && now - lastClickTime < intervalMillis) return
        lastClickTime = now
        onSafeClick(view)
    }
}
