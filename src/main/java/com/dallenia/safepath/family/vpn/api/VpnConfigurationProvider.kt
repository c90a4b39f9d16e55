/*
 * Builds a VpnConfiguration from the device's current networks. It scans every non-VPN,
 * internet-capable network, collects its DNS servers and checks whether it carries a usable IPv4
 * or IPv6 address. Interface addresses and routes always come from both injected templates, while
 * the DNS list and its order depend on which address families were found and on what the active
 * network has. provide() runs the scan and stores the result in lastVpnConfiguration. Later scans
 * fall back to that stored result when the connectivity service is unavailable or no usable
 * address is found.
 */
package com.dallenia.safepath.family.vpn.api

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET
import android.net.NetworkCapabilities.TRANSPORT_VPN
import com.dallenia.safepath.family.vpn.api.data.model.VpnConfiguration
import timber.log.Timber
import java.net.Inet4Address
import java.net.Inet6Address
import java.net.InetAddress

/**
 * The IPv4 and IPv6 templates supply the interface addresses, routes and extra DNS servers merged
 * into every configuration built here.
 */
open class VpnConfigurationProvider(
    private val context: Context,
    private val vpnConfigurationIpV4: VpnConfiguration,
    private val vpnConfigurationIpV6: VpnConfiguration,
) {

    /**
     * Holds the result of the latest provide() call and is null until the first one;
     * getVpnConfiguration only reads it, as a fallback.
     */
    private var lastVpnConfiguration: VpnConfiguration? = null

    private fun getVpnConfiguration(): VpnConfiguration {
        val logger = Timber.Forest
        logger.i("getVpnConfiguration")

        var hasIpv4AddressTemp = false
        var hasIpv6AddressTemp = false
        // Ends up true only when the active network has a valid IPv4 address and no valid IPv6
        // address, whatever order its addresses come in.
        var isIPv4LinkActiveNetwork = false
        // Set once the active network has shown a valid IPv6 address
        var hasIpv6ActiveLinkAddress = false
        // DNS servers are gathered from every qualifying network, even one with no valid address,
        // and are not de-duplicated, so two networks sharing a server add it twice.
        val dnsIpv4AddressesTemp = ArrayList<InetAddress>()
        val dnsIpv6AddressesTemp = ArrayList<InetAddress>()

        // The safe cast yields null rather than throwing when the service is missing or is not a
        // ConnectivityManager.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as?
            ConnectivityManager
        if (connectivityManager == null) {
            logger.d("connectivityManager is null")
            // Without the service, the cached result is returned if present; otherwise the IPv6
            // template is returned as is, with no IPv4 parts.
            return lastVpnConfiguration ?: vpnConfigurationIpV6
        }
        val activeNetwork = connectivityManager.activeNetwork
        // Skipping VPN transports keeps any VPN network, including this VPN's own, from adding
        // addresses or DNS servers.
        val linkPropertyIgnoreList = listOf(TRANSPORT_VPN)
        connectivityManager.allNetworks.forEach { network ->
            val capabilities = connectivityManager.getNetworkCapabilities(network)
            logger.i("Network Capabilities %s", capabilities)
            if (capabilities != null && linkPropertyIgnoreList.none {
                    capabilities.hasTransport(
                        it
                    )
                } && capabilities.hasCapability(NET_CAPABILITY_INTERNET)) {
                // If activeNetwork is null, no network counts as the active link and IPv4 is never
                // preferred.
                val isActiveLink = network == activeNetwork

                val linkProperties = connectivityManager.getLinkProperties(network)
                val linkAddresses = linkProperties?.linkAddresses
                logger.i("Link Properties: %s", linkProperties)
                if (linkProperties != null && linkAddresses != null) {
                    // DNS servers are collected once per network, before its addresses are checked
                    linkProperties.dnsServers.forEach { dnsServer ->
                        logger.i("DNS server %s", dnsServer)
                        // Addresses that are neither Inet4Address nor Inet6Address fall through
                        // the when and are dropped.
                        when (dnsServer) {
                            is Inet4Address -> {
                                logger.i(
                                    "Adding IPV4 DNS Address: %s",
                                    dnsServer,
                                )
                                dnsIpv4AddressesTemp.add(dnsServer)
                            }
                            is Inet6Address -> {
                                logger.i(
                                    "Adding IPV6 DNS Address: %s",
                                    dnsServer,
                                )
                                dnsIpv6AddressesTemp.add(dnsServer)
                            }
                        }
                    }
                    linkAddresses.forEach { address ->
                        logger.i("Link Address: %s", address)
                        if (isValidIpV4Address(address.address)) {
                            logger.i("Valid IPv4 address")
                            hasIpv4AddressTemp = true
                            if (isActiveLink && !hasIpv6ActiveLinkAddress) {
                                isIPv4LinkActiveNetwork = true
                            }
                        } else if (isValidIpV6Address(address.address)) {
                            logger.i("Valid IPv6 address")
                            hasIpv6AddressTemp = true
                            if (isActiveLink) {
                                isIPv4LinkActiveNetwork = false
                                hasIpv6ActiveLinkAddress = true
                            }
                        }
                    }
                }
            }
        }

        val vpnConfiguration = VpnConfiguration()

        // configuration interfaceAddresses and routes
        vpnConfiguration.apply {
            this.interfaceAddresses.addAll(vpnConfigurationIpV6.interfaceAddresses)
            this.routes.addAll(vpnConfigurationIpV6.routes)

            this.interfaceAddresses.addAll(vpnConfigurationIpV4.interfaceAddresses)
            this.routes.addAll(vpnConfigurationIpV4.routes)
        }

        if (hasIpv6AddressTemp) {
            logger.d("has IPv6 interface address")
            // Network IPv6 DNS servers come before the template's IPv6 DNS servers.
            vpnConfiguration.dnsAddresses.addAll(dnsIpv6AddressesTemp)
            vpnConfiguration.dnsAddresses.addAll(vpnConfigurationIpV6.dnsAddresses)
        }
        if (hasIpv4AddressTemp) {
            logger.d("has IPv4 interface address")
            // Appending the template's IPv4 servers here keeps network IPv4 servers ahead of them,
            // whether the block is then put first or last.
            dnsIpv4AddressesTemp.addAll(vpnConfigurationIpV4.dnsAddresses)
            if (isIPv4LinkActiveNetwork) {
                logger.i("Prefer IPv4")
                // Example: with IPv6 DNS [a6, t6] and IPv4 DNS [a4, t4], preferring IPv4 gives
                // [a4, t4, a6, t6]; otherwise the result is [a6, t6, a4, t4].
                vpnConfiguration.dnsAddresses.addAll(0, dnsIpv4AddressesTemp)
            } else {
                vpnConfiguration.dnsAddresses.addAll(dnsIpv4AddressesTemp)
            }
        }

        // The cache is used here if present; otherwise the assembled configuration is returned
        // with the IPv6 template's DNS servers.
        if (!hasIpv4AddressTemp && !hasIpv6AddressTemp) {
            logger.d("no IPv4 or IPv6 interface address")
            vpnConfiguration.dnsAddresses.addAll(vpnConfigurationIpV6.dnsAddresses)

            return lastVpnConfiguration ?: vpnConfiguration
        }

        return vpnConfiguration
    }

    /**
     * An address counts only if it is non-null, is not loopback and its hostAddress string differs
     * exactly from the given string.
     */
    private fun isValidIpAddress(inetAddress: InetAddress?, ignoreAddressString: String): Boolean {
        return (inetAddress != null && !inetAddress.isLoopbackAddress
                && inetAddress.hostAddress != ignoreAddressString)
    }

    private fun isValidIpV4Address(inetAddress: InetAddress): Boolean {
        return isValidIpAddress(inetAddress, "10.1.10.1")
                && inetAddress.isSiteLocalAddress
                && inetAddress is Inet4Address
    }

    private fun isValidIpV6Address(inetAddress: InetAddress): Boolean {
        // The excluded string matches the IPv6 template's interface address, and link-local
        // fe80::/10 addresses are rejected, so fe80::1 fails while 2001:db8::1 passes.
        return isValidIpAddress(inetAddress, "fd00:1:fd00:1:fd00:1:fd00:1")
                && !inetAddress.isLinkLocalAddress
                && inetAddress is Inet6Address
    }

    /**
     * Runs a fresh scan and always overwrites the cache with the result, even when that result was
     * the cache itself or the IPv6 template.
     */
    fun provide(): VpnConfiguration {
        val service = getVpnConfiguration()
        lastVpnConfiguration = service
        return service
    }
}
