/*
 * Supplies the fixed IPv4 and IPv6 templates for VpnConfigurationProvider. Each template holds one
 * host-length interface address and one default route covering its whole address family.
 */
package com.dallenia.safepath.family.vpn.api.di.module

import com.dallenia.safepath.family.vpn.api.data.model.IpPrefix
import com.dallenia.safepath.family.vpn.api.data.model.VpnConfiguration

abstract class VpnModule {

    companion object {

        const val IPV4 = "IPV4"
        const val IPV6 = "IPV6"

        fun provideVpnConfigurationIpV4(): VpnConfiguration {
            return VpnConfiguration(
                interfaceAddresses = arrayListOf(
                    IpPrefix(
                        address = "10.1.10.1",
                        prefixLength = 32
                    )
                ),
                routes = arrayListOf(
                    IpPrefix(
                        address = "0.0.0.0",
                        prefixLength = 0
                    )
                )
            )
        }

        /**
         * A /128 interface address with an all-zero /0 route that matches every IPv6 destination;
         * dnsAddresses again takes its default.
         */
        fun provideVpnConfigurationIpV6(): VpnConfiguration {
            return VpnConfiguration(
                interfaceAddresses = arrayListOf(
                    IpPrefix(
                        address = "fd00:1:fd00:1:fd00:1:fd00:1",
                        prefixLength = 128
                    )
                ),
                routes = arrayListOf(
                    IpPrefix(
                        address = "0:0:0:0:0:0:0:0",
                        prefixLength = 0
                    )
                )
            )
        }
    }
}
