package com.dallenia.safepath.family.device.admin

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import vu.a_2

/**
 * Only TYPE_WINDOW_STATE_CHANGED events reach BlockSettingsViewManager, together with the current
 * window list.
 */
class ParentalControlsAccessibilityService : AccessibilityService() {

    private var blockSettingsViewManager: BlockSettingsViewManager? = null

    override fun onCreate() {
        a_2.a.i("onCreate")
        // Until this runs, the ?. call in onAccessibilityEvent skips events.
        blockSettingsViewManager = BlockSettingsViewManager(this)
    }

    override fun onInterrupt() {
        a_2.a.i("onInterrupt")
    }

    override fun onDestroy() {
        a_2.a.i("onDestroy")
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            a_2.a.a("onAccessibilityEvent|TYPE_WINDOW_STATE_CHANGED")
            blockSettingsViewManager?.checkWindowStateChanged(
                event, getWindows()
            )
        }
    }
}
