/*
 * Adds a click action to an expandable row's accessibility node. The action's label is read from
 * isExpanded each time the node info is built, so it offers collapse on an open row and expand on
 * a closed one.
 */
package app.timelimits.adapter

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import app.resources4.StringIds

class ExpandCollapseAccessibilityDelegate(val view: View, val isExpanded: () -> Boolean) : AccessibilityDelegateCompat() {

    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        // The base call runs first so the standard node fields are set before the action is added.
        info.addAction(
            AccessibilityNodeInfoCompat.AccessibilityActionCompat(
                AccessibilityNodeInfoCompat.ACTION_CLICK,
                view.context.getString(if (isExpanded()) StringIds.collapse else StringIds.expand)
            )
        )
    }
}
