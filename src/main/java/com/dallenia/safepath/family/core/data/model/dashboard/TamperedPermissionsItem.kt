/*
 * Dashboard card that pairs a device with its tampered-permission flags and derives its state from
 * whether any flags were recorded.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

import com.dallenia.safepath.family.core.data.model.Device
import app.common2.PermissionFlag

data class TamperedPermissionsItem(
    val tamperedPermissionsMap: Map<PermissionFlag, Boolean>,
    val device: Device
) : ChildDashboardItem {
    override val viewType: ViewType = ViewType.TAMPERED_PERMISSIONS
    /**
     * An empty map gives DISABLED; any entry, even one mapped to false, gives ACTIVE.
     */
    override val state: ChildDashboardItemState
        get() = if (tamperedPermissionsMap.isEmpty()) ChildDashboardItemState.DISABLED else ChildDashboardItemState.ACTIVE
}
