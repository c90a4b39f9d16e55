package com.dallenia.safepath.family.core.activity.profile

import a3.NodeInfo
import android.view.View
import z2.ViewAccessibilityDelegate

class AccessibilityHeadingDelegate : ViewAccessibilityDelegate() {
    /**
     * Keeps the default node info, then marks the view as a non-clickable heading, so screen
     * readers announce it without offering a tap action.
     */
    override fun onInitializeNodeInfo(host: View, info: NodeInfo) {
        originalDelegate.onInitializeAccessibilityNodeInfo(host, info.nodeInfo)

        val actionHeading = NodeInfo.Action.HEADING
        info.applyAction(actionHeading)
        info.setClickable(false)
    }
}
