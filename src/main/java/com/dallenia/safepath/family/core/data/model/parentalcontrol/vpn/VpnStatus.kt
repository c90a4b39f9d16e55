/*
 * Lists the three states a VPN can have: on, off or deleted.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn

enum class VpnStatus {
    ON,
    OFF,
    DELETED
}
