package discovery

import java.net.DatagramSocket

/**
 * Opens the UDP sockets used to find the Home Base on the local network.
 */
class DatagramSocketProvider {
    fun create(): DatagramSocket = DatagramSocket()
}
