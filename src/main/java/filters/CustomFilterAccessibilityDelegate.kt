/*
 * Keeps the default accessibility setup for a row, then removes its click action and clickable
 * flag, so accessibility services are not offered a click on it even when click listeners exist.
 */
package filters

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

//Adjusts the accessibility node info of custom filter rows
class CustomFilterAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        info.isClickable = false
    }
}
