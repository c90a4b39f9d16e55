package app.discovery

import com.dallenia.safepath.homebase.data.exception.MultipleHWException
import com.dallenia.safepath.homebase.data.exception.NoHWFoundException
import com.dallenia.safepath.homebase.data.exception.WrongHWException
import io.reactivex.rxjava3.core.SingleEmitter
import io.reactivex.rxjava3.core.SingleOnSubscribe
import timber.log.Timber
import java.net.DatagramPacket
import discovery.DatagramSocketProvider
import java.net.InetAddress
import java.net.NetworkInterface

/**
 * Broadcasts a ping on UDP port 4445 and emits the address of the hardware named client that
 * answered with its pong: first on 255.255.255.255, then, without an answer, on each interface's own
 * broadcast address, stopping at the first one that brings back a hub.
 */
class PingBroadcast(
    private val discoverer: PongDiscoverer,
    private val socketProvider: DatagramSocketProvider,
    private val client: String
) : SingleOnSubscribe<String> {

    override fun subscribe(emitter: SingleEmitter<String>) {
        val bytes = "ping".toByteArray(Charsets.UTF_8)
        // A fresh socket per subscription, so a retry does not reuse a closed one.
        val socket = socketProvider.create()
        // Required before sending to a broadcast address.
        socket.broadcast = true
        // Each receive gives up after 1000 ms with SocketTimeoutException, which bounds the wait
        // per address.
        socket.soTimeout = 1000
        val errors = ArrayList<Exception>()
        try {
            val packet = target?.let { DatagramPacket(bytes, bytes.size, it) }
                ?: DatagramPacket(bytes, bytes.size, InetAddress.getByName(GLOBAL_BROADCAST), PORT)
            Timber.d("Sending packet on ${target ?: GLOBAL_BROADCAST}")
            socket.send(packet)
        } catch (e: Exception) {
            Timber.e(e)
        }
        var hub = discoverer.awaitPong(client, socket, GLOBAL_BROADCAST, errors)
        if (hub == null && target == null) {
            try {
                val interfaces = NetworkInterface.getNetworkInterfaces()
                while (hub == null && interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    if (networkInterface.isLoopback) {
                        Timber.w("doPingPong ignoring loopback")
                        continue
                    }
                    if (!networkInterface.isUp) {
                        Timber.w("doPingPong interface down, ignoring ${networkInterface.displayName}")
                        continue
                    }
                    for (address in networkInterface.interfaceAddresses) {
                        // Addresses without a broadcast address, such as IPv6 ones, are skipped.
                        val broadcast = address.broadcast
                        if (broadcast == null) {
                            Timber.w("doPingPong null broadcast addr for $address")
                            continue
                        }
                        Timber.d("Sending packet on $broadcast")
                        socket.send(DatagramPacket(bytes, bytes.size, broadcast, PORT))
                        hub = discoverer.awaitPong(client, socket, broadcast.toString(), errors)
                        if (hub != null) {
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.w(e)
            }
        }
        socket.close()
        // A found hub counts only when no attempt recorded an error; otherwise the first
        // MultipleHWException wins, then the first WrongHWException, then NoHWFoundException.
        if (hub != null && errors.isEmpty()) {
            emitter.onSuccess(hub)
        } else {
            emitter.onError(
                errors.firstOrNull { it is MultipleHWException }
                    ?: errors.firstOrNull { it is WrongHWException }
                    ?: NoHWFoundException()
            )
        }
    }

    companion object {
        const val GLOBAL_BROADCAST = "255.255.255.255"
        const val PORT = 4445

        /**
         * Where the ping goes instead of the broadcasts (null: GLOBAL_BROADCAST:PORT, then each
         * interface's broadcast address). The start command and tests point it at the router
         * stand-in on this machine (stubs/router), as ApiUrls.setBaseUrl points the app at the
         * back-end stand-in.
         */
        @JvmStatic
        @Volatile
        var target: java.net.InetSocketAddress? = null
    }
}
