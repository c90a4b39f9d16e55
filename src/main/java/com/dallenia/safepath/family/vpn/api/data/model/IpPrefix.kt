package com.dallenia.safepath.family.vpn.api.data.model

import java.net.InetAddress

/**
 * An address with its prefix length, as handed to VpnService.Builder (addAddress / addRoute).
 */
data class IpPrefix(
    val address: String,
    val prefixLength: Int,
) {
    /** The address as an InetAddress; the addresses used here are numeric, so nothing is looked up. */
    val ipAddress: InetAddress
        get() = InetAddress.getByName(address)
}
