/*
 * Lists the kinds of child-dashboard card; each dashboard item reports one of them as its
 * viewType.
 */
package com.dallenia.safepath.family.core.data.model.dashboard

enum class ViewType {
    WHATS_NEW,
    DRIVE_COLLISION,
    LOW_BATTERY,
    TAMPERED_PERMISSIONS,
    TAMPERED_NOTIFICATIONS,
    INFO_CARD,
    FAMILY_MAP,
    DRIVE,
    TIMELIMITS,
    OFFTIME,
    CARRIER_USAGE,
    BEDTIME,
    REWARDS,
    INTERNET_USAGE,
    HISTORY
}
