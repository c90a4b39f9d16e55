/*
 * Accessibility service that builds one BlockSettingsViewManager when created. It passes each
 * window-state-changed event, with the current window list, to that manager and ignores all other
 * event types.
 */
package com.dallenia.safepath.family.device.admin

import android.accessibilityservice.AccessibilityService
import android.view.accessibility.AccessibilityEvent
import timber.log.Timber

class ParentalControlsAccessibilityService : AccessibilityService() {

    private var blockSettingsViewManager: BlockSettingsViewManager? = null

    override fun onCreate() {
        Timber.i("onCreate")
        // Built here rather than in a field initializer so it gets the service as its Context. The
        // null-safe call below skips any event that arrives before this runs.
        blockSettingsViewManager = BlockSettingsViewManager(this)
    }

    override fun onInterrupt() {
        Timber.i("onInterrupt")
    }

    override fun onDestroy() {
        Timber.i("onDestroy")
    }

    override fun onAccessibilityEvent(event: AccessibilityEvent) {
        if (event.eventType == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED) {
            Timber.d("onAccessibilityEvent|TYPE_WINDOW_STATE_CHANGED")
            blockSettingsViewManager?.checkWindowStateChanged(
                event, getWindows()
            )
        }
    }
}
