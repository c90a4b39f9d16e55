/*
 * Listens on a UDP socket for replies to a discovery ping and picks the host whose reply names the
 * requested hardware. fetch wraps PingBroadcast in a Single, and that broadcast calls awaitPong,
 * which delegates to readPong. readPong buffers every packet until a receive timeout, then checks
 * them all at once. Problems that still leave a result, or leave none, are added to the caller's
 * exception list rather than thrown, so the caller decides what to report.
 */
package app.discovery

import com.dallenia.safepath.homebase.data.exception.MultipleHWException
import discovery.DatagramSocketProvider
import com.dallenia.safepath.homebase.data.exception.WrongHWException
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.SocketTimeoutException
import java.util.Locale
import timber.log.Timber
import io.reactivex.rxjava3.core.Single

/**
 * Responsible for receiving incoming UDP packets and checking for pong messages from the matching
 * device.
 */
class PongDiscoverer(
    private val datagramSocketProvider: DatagramSocketProvider,
) {

    /**
     * Broadcasts a ping for the hardware named client and emits the address of the one that
     * answered (the broadcast itself runs in PingBroadcast, which calls awaitPong).
     */
    fun fetch(client: String): Single<String> =
        Single.create(PingBroadcast(this, datagramSocketProvider, client))

    /** readPong, under the name the broadcast loop calls it by. */
    fun awaitPong(identifier: String, socket: DatagramSocket, method: String, list: MutableList<Exception>): String? =
        readPong(identifier, socket, method, list)

    /**
     * Returns the host address of the matching reply, or null when none matched or the socket
     * failed. Example: for identifier "abc", replies "PONG-abc " from host A and "pong-xyz" from
     * host B give host A, a count of 2, and a MultipleHWException added to list.
     */
    fun readPong(identifier: String, socket: DatagramSocket, method: String, list: MutableList<Exception>): String? {
        val packets = mutableListOf<DatagramPacket>()
        Timber.d("[$method] waiting for a reply")

        while (true) {
            // A fresh buffer per packet is needed because each stored DatagramPacket keeps a
            // reference to its buffer; reusing one would overwrite earlier replies.
            val buffer = ByteArray(1024)
            val datagramPacket = DatagramPacket(buffer, buffer.size)
            var result: String? = null
            try {
                // The loop can only end through an exception, so the socket must have a receive
                // timeout set by the caller, or this blocks forever.
                socket.receive(datagramPacket)
            } catch (e: SocketTimeoutException) {
                // Once no more replies arrive, evaluate every packet collected so far
                Timber.d("[$method] UDP response timeout")
                // A blank identifier accepts any plain "pong" reply.
                val requiredIdentifier = if (identifier.isBlank()) "pong" else "pong-$identifier"
                Timber.d("[$method] UDP required identifier: $requiredIdentifier")
                Timber.d("[$method] UDP packet queue size: ${packets.size}")
                var responseCount = 0
                // Duplicate replies from the same address with the same bytes count once, so a
                // device that answers twice is not reported as multiple hardware.
                for (packet in packets.distinctBy { it.address to it.data.copyOfRange(0, it.length).toList() }) {
                    val hostAddress = packet.address.hostAddress
                    val message = String(packet.data.copyOfRange(0, packet.length), Charsets.UTF_8)
                        .trim()
                        .lowercase(Locale.ROOT)
                    Timber.d("[$method] UDP packet message: $message")
                    if (message == requiredIdentifier) {
                        Timber.d("[$method] UDP got proper response pong from host $hostAddress")
                        // A second distinct host with a proper reply still raises the count and
                        // replaces the result, so the last such host is returned.
                        if (result != hostAddress) {
                            responseCount++
                            result = hostAddress
                        } else {
                            Timber.i("Already found host %s", result)
                        }
                    } else if (message.contains("pong")) {
                        Timber.d("[$method] UDP got response pong from different client ($hostAddress): $message")
                        responseCount++
                    }
                }
                // With no proper match, a single other pong means some other hardware answered;
                // zero replies add nothing.
                if (result == null) {
                    Timber.d("[$method] UDP readPong failed, no proper pong received")
                    if (responseCount == 1) {
                        list.add(WrongHWException())
                    }
                }
                if (responseCount > 1) {
                    list.add(MultipleHWException())
                }
                return result
            } catch (e: IOException) {
                Timber.w(e)
                return null
            }
            Timber.d("[$method] Got UDP broadcast response")
            packets.add(datagramPacket)
        }
    }

}
