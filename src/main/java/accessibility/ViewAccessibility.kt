package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.ViewCompat

/** A view's accessibility heading flag, state description and delegate, through AndroidX's ViewCompat. */
object ViewAccessibility {

    @JvmStatic
    fun setAccessibilityHeading(view: View, isHeading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, isHeading)
    }

    @JvmStatic
    fun setHeading(view: View, isHeading: Boolean) {
        ViewCompat.setAccessibilityHeading(view, isHeading)
    }

    @JvmStatic
    fun setStateDescription(view: View, stateDescription: CharSequence?) {
        ViewCompat.setStateDescription(view, stateDescription)
    }

    @JvmStatic
    fun setAccessibilityDelegate(view: View, delegate: AccessibilityDelegateCompat?) {
        ViewCompat.setAccessibilityDelegate(view, delegate)
    }
}
