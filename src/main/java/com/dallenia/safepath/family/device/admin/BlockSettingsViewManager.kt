/*
 * Watches window-change accessibility events and, when Settings shows a device-admin add screen
 * for this app while admin is active, or when a VPN settings screen is detected, starts a blocking
 * activity over it. checkWindowStateChanged is the entry point: it filters the event, tests
 * isOnAdminView first and isOnVPN second, then calls showBlockedSettingsView. That method clicks
 * the window's close button when the view seems to be a smaller window, then starts the intent.
 * screenSize is taken once at construction and read only by isViewOpened. findMatching is a
 * breadth-first node search used by containsNode.
 */
package com.dallenia.safepath.family.device.admin

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Build
import android.view.WindowManager
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityNodeInfo
import android.view.accessibility.AccessibilityWindowInfo
import com.dallenia.safepath.family.core.managers.AdminPermissionsManager
import io.reactivex.rxjava3.functions.Predicate
import timber.log.Timber
import java.util.LinkedList

class BlockSettingsViewManager constructor(private val context: Context) {

    /**
     * Filled once in init and never updated, so later width checks compare against the size
     * measured when this manager was built.
     */
    private var screenSize = Rect()

    companion object {
        private const val RESOURCE_ID_CLOSE_WINDOW = "android:id/close_window"
        private const val PACKAGE_SETTINGS = "com.android.settings"
        private const val CLASSNAME_DEVICE_ADMIN_ADD = "com.android.settings.DeviceAdminAdd"
        private const val CLASSNAME_SPECIAL_ACCESS_DEVICE_ADMIN_ADD =
            "com.android.settings.applications.specialaccess.deviceadmin.DeviceAdminAdd"
        private const val VPN_VIEW_IDENTIFIER = "VPN"
        private const val VPN_VIEW_IDENTIFIER_TOOLBAR = "toolbar"
    }

    init {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // API 30 and up read the current window bounds; older versions read the default
            // display size into the same Rect.
            screenSize = (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager).currentWindowMetrics.bounds
        } else {
            (context.getSystemService(Context.WINDOW_SERVICE) as WindowManager)
                .defaultDisplay.getRectSize(screenSize)
        }
    }

    /**
     * A getter, not a stored value, so each read goes back to AdminPermissionsManager.handler.
     */
    private val adminHandler
        get() = AdminPermissionsManager.handler

    fun checkWindowStateChanged(
        accessibilityEvent: AccessibilityEvent,
        windowInfoList: List<AccessibilityWindowInfo>
    ) {
        val accessibilityNodeInfo: AccessibilityNodeInfo? = accessibilityEvent.source
        // Any missing piece ends the check with nothing blocked, because both screen tests need
        // the package name, the class name and the source node.
        if (accessibilityNodeInfo == null || accessibilityEvent.packageName.isNullOrEmpty() || accessibilityEvent.className.isNullOrEmpty()) {
            Timber.d("PackageName, ClassName or AccessibilityNodeInfo not found.")
            return
        }
        val packageName = accessibilityEvent.packageName.toString()
        val className = accessibilityEvent.className.toString()
        Timber.i("checkWindowStateChanged|packageName:$packageName")
        Timber.i("checkWindowStateChanged|className: $className")
        // The admin test wins. If this is the admin screen but admin is not active, nothing is
        // blocked and the VPN test is skipped, because of the else-if.
        if (isOnAdminView(packageName, className, accessibilityNodeInfo)) {
            if (AdminPermissionsManager.isActive(context)) {
                showBlockedSettingsView(accessibilityNodeInfo,
                    getAdminViewIntent()
                )
            }
        } else if (isOnVPN(className, windowInfoList)) {
            showBlockedSettingsView(accessibilityNodeInfo,
                getVpnViewIntent()
            )
        }
    }

    private fun getAdminViewIntent() = BlockSettingsViewActivity.getAdminIntent(context)

    private fun getVpnViewIntent() = BlockSettingsViewActivity.getVpnIntent(context)

    private fun showBlockedSettingsView(
        accessibilityNodeInfo: AccessibilityNodeInfo, blockirEsteView: Intent
    ) {
        // Only a view judged to be a smaller window is closed first. The blocking activity starts
        // in either case.
        if (isViewOpened(accessibilityNodeInfo)) {
            closeView(accessibilityNodeInfo)
        }
        Timber.i("Blocking settings view")
        context.startActivity(blockirEsteView)
    }

    private fun closeView(accessibilityNodeInfo: AccessibilityNodeInfo?) {
        if (accessibilityNodeInfo == null) {
            Timber.i("accessibilityNodeInfo null")
        } else {
            // Searches only the subtree under the event's source node, and clicks just the first
            // match.
            val nodeInfoList: MutableList<AccessibilityNodeInfo>? =
                accessibilityNodeInfo.findAccessibilityNodeInfosByViewId(RESOURCE_ID_CLOSE_WINDOW)
            if (nodeInfoList.isNullOrEmpty()) {
                Timber.i("accessibilityNodeInfo didn't contain $RESOURCE_ID_CLOSE_WINDOW")
            } else {
                nodeInfoList.firstOrNull()?.let {
                    it.performAction(AccessibilityNodeInfo.ACTION_CLICK)
                    Timber.i("Closing view")
                }
            }
        }
    }

    private fun isOnAdminView(
        packageName: String, className: String, accessibilityNodeInfo: AccessibilityNodeInfo
    ): Boolean {
        // Package and class names match ignoring case. The tree must also hold a node whose whole
        // text equals the handler's app name, so another app's admin screen is not blocked.
        return (packageName.equals(PACKAGE_SETTINGS, true)
                && (className.equals(CLASSNAME_DEVICE_ADMIN_ADD, true)
                || className.equals(CLASSNAME_SPECIAL_ACCESS_DEVICE_ADMIN_ADD, true))) &&
                containsNode(accessibilityNodeInfo, adminHandler.appName)
    }

    private fun isOnVPN(
        className: String, windowInfoList: List<AccessibilityWindowInfo>
    ): Boolean {
        // The class-name test is case-sensitive and looks for the Settings package as a substring.
        // Every window is scanned, not only the one that raised the event, and an empty list gives
        // false.
        if (windowInfoList.isNotEmpty() && className.contains(PACKAGE_SETTINGS, false)) {
            windowInfoList.forEach {
                if (it.root != null) {
                    if (isWindowVPNView(it)) {
                        return true
                    } else if (isToolbarFromVPNView(it)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    private fun isWindowVPNView(accWindow: AccessibilityWindowInfo) =
        accWindow.title?.toString().orEmpty()
            .equals(VPN_VIEW_IDENTIFIER, true)

    /**
     * Only the first node found by text is checked. It must have a resource id containing
     * "toolbar" in any case and a content description equal to "VPN". For example, an id ending in
     * "/toolbar" with description "vpn" passes, and a null description fails.
     */
    private fun isToolbarFromVPNView(it: AccessibilityWindowInfo): Boolean {
        val nodes =
            it.root.findAccessibilityNodeInfosByText(VPN_VIEW_IDENTIFIER)
        if (nodes.iterator().hasNext()) {
            // A fresh iterator is created here, so next() returns the first node again, the same
            // one hasNext looked at.
            val indexOfTitleNode = nodes.iterator().next()
            val content = indexOfTitleNode.contentDescription
            val resId = indexOfTitleNode.viewIdResourceName.orEmpty()
            if (resId.contains(
                    VPN_VIEW_IDENTIFIER_TOOLBAR,
                    true
                ) && (content != null) && (content.toString().equals(VPN_VIEW_IDENTIFIER, true))
            ) {
                return true
            }
        }
        return false
    }

    /**
     * A null node gives false, because findMatching returns null for it. The text must match the
     * whole search term, ignoring case.
     */
    private fun containsNode(nodeInfo: AccessibilityNodeInfo?, searchTerm: String) =
        (findMatching(nodeInfo) {
            (!it.text.isNullOrEmpty() && it.text.toString().equals(searchTerm, true))
        } != null)

    private fun isViewOpened(nodeInfo: AccessibilityNodeInfo?): Boolean {
        if (nodeInfo != null) {
            val appSize = Rect()
            nodeInfo.getBoundsInScreen(appSize)
            val orientation = context.resources.configuration.orientation
            Timber.d("screenSize:$screenSize|appSize:$appSize|orientation:$orientation")
            //If the app is small on portrait orientation, this is because the new view is open.
            if (orientation == Configuration.ORIENTATION_PORTRAIT && screenSize.width() != appSize.width()) {
                return true
            }
        }
        return false
    }

    /**
     * Works on a copy of the start node, so recycling never touches the caller's node. Each
     * checked node is recycled after its children are queued. The finally block recycles whatever
     * is still queued after a match or an exception. An exception from the matcher is logged and
     * counts as no match.
     */
    private fun findMatching(
        nodeInfo: AccessibilityNodeInfo?,
        matcher: Predicate<AccessibilityNodeInfo>
    ): AccessibilityNodeInfo? {

        val checked = HashSet<AccessibilityNodeInfo>()
        val queue = LinkedList<AccessibilityNodeInfo>()

        return if (nodeInfo == null) {
            null
        } else {
            try {
                queue.add(AccessibilityNodeInfo.obtain(nodeInfo))
                var found: AccessibilityNodeInfo? = null
                while (!queue.isEmpty()) {
                    val item: AccessibilityNodeInfo = queue.removeFirst()
                    checked.add(item)
                    try {
                        if (matcher.test(item)) {
                            // The break skips item.recycle(), so the matched node is returned
                            // unrecycled. containsNode only tests it against null.
                            found = item
                            break
                        }
                    } catch (e: Throwable) {
                        Timber.w(e)
                    }
                    val childCount = item.childCount
                    for (childId in 0 until childCount) {
                        val child = item.getChild(childId)
                        if ((child != null) && !checked.contains(child)) {
                            queue.addLast(child)
                        }
                    }
                    item.recycle()
                }
                found
            } finally {
                while (!queue.isEmpty()) {
                    queue.removeFirst().recycle()
                }
            }
        }
    }
}
