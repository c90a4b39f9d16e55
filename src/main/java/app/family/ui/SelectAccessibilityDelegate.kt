/*
 * Adjusts a host view's accessibility info: it keeps the default setup, clears any role
 * description, and adds a click action labelled with the localized select string.
 */
package app.family.ui

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import app.resources4.R
import androidx.core.view.AccessibilityDelegateCompat

class SelectAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(
        host: View,
        info: AccessibilityNodeInfoCompat
    ) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        info.setRoleDescription(null)
        // Announce the click action as "select"
        info.addAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat(16, host.context.getString(R.string.select)))
    }
}
