package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** Marks views as accessibility headings, through AndroidX's ViewCompat. */
object AccessibilityHelper {

    @JvmStatic
    fun setHeading(view: View, isHeading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, isHeading)
    }

    @JvmStatic
    fun setAccessibilityHeading(view: View, isHeading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, isHeading)
    }
}
