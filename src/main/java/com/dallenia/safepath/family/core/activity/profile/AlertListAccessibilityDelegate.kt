package com.dallenia.safepath.family.core.activity.profile

import android.view.View
import androidx.core.view.AccessibilityDelegateCompat
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * The profile screen's alert banners scroll sideways one page at a time. For screen readers the
 * list is described as one row holding its alerts, so each page is announced as an item of that
 * row (each banner also reads its own "alert x of y").
 */
class AlertListAccessibilityDelegate : AccessibilityDelegateCompat() {
    override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfoCompat) {
        super.onInitializeAccessibilityNodeInfo(host, info)
        val count = (host as? RecyclerView)?.adapter?.itemCount ?: 0
        info.setCollectionInfo(AccessibilityNodeInfoCompat.CollectionInfoCompat.obtain(1, count, false))
    }
}
