/*
 * Pairs each VPN uninstall-prevention analytics constant with the event string it carries.
 */
package com.dallenia.safepath.family.device.admin.api

enum class AnalyticsEvent(val event: String) {
    VPN_UNINSTALL_PREVENTION_SUCCESS("VPNUninstallPreventionSuccess"),
    VPN_UNINSTALL_PREVENTION_CLICK("VPNUninstallPreventionBtn")
}
