/*
 * Copies a view's content description into the accessibility node's text, so accessibility
 * services read the description as the view's text.
 */
package app.ui

import android.view.View
import android.view.accessibility.AccessibilityNodeInfo

class ContentDescriptionAccessibilityDelegate : View.AccessibilityDelegate() {

    override fun onInitializeAccessibilityNodeInfo(v: View, info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(v, info)
        // A view with no content description keeps whatever text the default setup gave the node.
        if (v.contentDescription != null) {
            info.text = v.contentDescription
        }
    }
}
