/*
 * Makes accessibility services treat the host view as a heading rather than as something to tap.
 */
package com.dallenia.safepath.family.core.activity.profile

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import android.view.View
import androidx.core.view.AccessibilityDelegateCompat

class AccessibilityHeadingDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)

        info.setHeading(true)
        // Both the click action and the clickable flag are cleared, so the view is not offered as
        // tappable.
        info.removeAction(AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK)
        info.setClickable(false)
    }
}
