package com.dallenia.safepath.family.core.activity.homebase

/**
 * Runs one of the hotspot screen's actions (homebase.VpnActiveAction,
 * homebase.LocationSettingsResolvedAction) on this screen.
 */
fun HomeBaseConnectHotspotActivity.dispatchAction(action: (HomeBaseConnectHotspotActivity) -> Unit) {
    action(this)
}
