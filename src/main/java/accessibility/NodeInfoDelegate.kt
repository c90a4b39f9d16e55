package accessibility

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat

/**
 * An accessibility delegate whose subclasses add to a view's node info by overriding
 * onInitializeNodeInfo, called after the default node info is filled in.
 */
open class NodeInfoDelegate : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        onInitializeNodeInfo(host, info)
    }

    open fun onInitializeNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
    }
}
