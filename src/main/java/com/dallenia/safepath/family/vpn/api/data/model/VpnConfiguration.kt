package com.dallenia.safepath.family.vpn.api.data.model

import java.net.InetAddress

/**
 * What the local VPN is set up with: its interface addresses, its routes and its DNS servers.
 */
data class VpnConfiguration(
    val interfaceAddresses: MutableList<IpPrefix> = ArrayList(),
    val routes: MutableList<IpPrefix> = ArrayList(),
    val dnsAddresses: MutableList<InetAddress> = ArrayList(),
)
