package accessibility

import android.view.View
import androidx.core.view.ViewCompat

/** Marks views as accessibility headings, through AndroidX's ViewCompat. */
object AccessibilityUtils {

    @JvmStatic
    fun setHeading(view: View, isHeading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, isHeading)
    }
}
