/*
 * Groups several unrelated helpers in one class. As an RxJava BiFunction it pairs two Profile
 * values, and its a and b methods return fixed results about an uninitialised SDK. The companion
 * holds shared mutable fields, a counter that release lowers, and four separate instances.
 * normalizeHost is the host path: IPv6 text goes through parseIpv6 and is written back with its
 * longest zero run compressed, while other names are converted with IDN and checked character by
 * character.
 */
package app.net.host

import com.dallenia.safepath.family.core.data.model.Profile
import app.net.host.v9_2
import app.net.host.y4_2
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.Locale

class HostNameUtil : io.reactivex.rxjava3.functions.BiFunction<Any, Any, Any>, s5.c_2, app.analytics.tasks.x0_2 {

    override fun apply(
        p1: Any,
        p2: Any,
    ): Any {
        // Both arguments must be Profile instances, or a ClassCastException is thrown; p1 becomes
        // the first element of the Pair.
        val one = p1 as Profile
        val many = p2 as Profile

        return kotlin.Pair(one, many)
    }

    override fun zza(): Any? {
        // Reading the field initialises its class before the lookup below.
        app.analytics.tasks.z0_2.c
        return v9_2.b
            .zza()
            .n()
    }

    /**
     * Ignores its arguments and returns what o5.h0_2.a_2 builds from a fixed message.
     */
    override fun a(
        context: s5.d_2?,
        invocations: List<*>?,
    ): o5.h0_2 {
        return o5.h0_2.a_2("Unable to engage invocations: SDK is not fully initialized")
    }

    /**
     * Every argument except event is ignored, and event is only placed into the message through
     * its toString.
     */
    override fun b(
        context: s5.d_2,
        event: s5.h_2,
        text: String?,
        firstMap: Map<*, *>?,
        secondMap: Map<*, *>?,
        list: List<*>?,
        thirdMap: Map<*, *>?,
    ): o5.h0_2 {
        return o5.h0_2.a_2("Unable to engage event $event: SDK is not fully initialized")
    }

    companion object {

        @JvmField
        @Volatile
        var instance: y4_2? = null

        /**
         * release lowers it by one while it is positive and never takes it below zero.
         */
        @JvmField
        var refCount: Int = 0

        @JvmField
        @Volatile
        var sessionProvider: n7.f_2? = null

        @JvmField
        @Volatile
        var sessionHandler: n7.e_2? = null

        /**
         * The class has no instance fields, so these four instances behave identically.
         */
        @JvmField
        val pairCombiner: HostNameUtil = HostNameUtil()

        @JvmField
        val eventHandler: HostNameUtil = HostNameUtil()

        @JvmField
        val invocationHandler: HostNameUtil = HostNameUtil()

        @JvmField
        val unsupportedHandler: HostNameUtil = HostNameUtil()

        /**
         * Parses the IPv6 text in str from pos up to limit into 16 bytes, or returns null when the
         * text is malformed. One '::' is allowed, and a trailing dotted IPv4 part may fill the
         * last four bytes. For example, "1::2" gives 00 01, then twelve zero bytes, then 00 02.
         */
        @JvmStatic
        fun parseIpv6(
            str: String,
            pos: Int,
            limit: Int,
        ): InetAddress? {
            // pointer is the next byte to write. groupOffset is where the current group starts in
            // the text. uncompressedDestinationIndex is the byte index after the '::' gap, or -1
            // while no '::' has been seen.
            val address = ByteArray(16)
            var pointer = 0
            var pos2 = pos
            var groupOffset = -1
            var uncompressedDestinationIndex = -1

            while (pos2 < limit) {
                // Text left over after all 16 bytes are filled means there are too many groups.
                if (pointer == address.size) {
                    return null
                }
                val p = pos2 + 2

                // A second '::' is rejected. pointer skips two bytes first, so '::' always stands
                // for at least one zero group.
                if (p <= limit && str.startsWith("::", pos2)) {
                    if (uncompressedDestinationIndex != -1) {
                        return null
                    }
                    pointer += 2
                    uncompressedDestinationIndex = pointer

                    if (p == limit) {
                        break
                    }
                    groupOffset = p
                } else if (pointer != 0) {
                    if (!str.startsWith(":", pos2)) {
                        if (str.startsWith(".", pos2)) {
                            // The last group read starts an embedded IPv4 address.
                            val pointerStart = pointer - 2
                            // The last group's two bytes are overwritten. Parsing restarts at
                            // groupOffset in decimal and writes one byte per octet.
                            var it = pointerStart
                            var ipPos = groupOffset
                            var valid = false

                            while (true) {
                                if (ipPos < limit) {
                                    if (it == 16) {
                                        break
                                    }
                                    if (it != pointerStart) {
                                        if (str[ipPos] != '.') {
                                            break
                                        }
                                        ipPos++
                                    }

                                    var value = 0
                                    var p2 = ipPos
                                    var malformed = false

                                    while (p2 < limit) {
                                        val ch = str[p2]

                                        if (ch < '0' || ch > '9') {
                                            break
                                        }

                                        // A digit after a leading zero is rejected, so "01" fails
                                        // while "0" and "10" pass.
                                        if (value == 0 && ipPos != p2) {
                                            malformed = true
                                            break
                                        }

                                        value = value * 10 + (ch - '0')

                                        if (value > 255) {
                                            malformed = true
                                            break
                                        }

                                        p2++
                                    }
                                    // Values above 255 and empty octets end the loop with valid
                                    // still false.
                                    if (malformed) {
                                        break
                                    }
                                    if (p2 - ipPos == 0) {
                                        break
                                    }

                                    address[it] = value.toByte()
                                    it++
                                    ipPos = p2
                                } else {
                                    if (it == pointerStart + 4) {
                                        valid = true
                                    }
                                    break
                                }
                            }

                            if (!valid) {
                                return null
                            }

                            // pointer was two bytes past pointerStart, so it now sits after the
                            // four IPv4 bytes, and the main loop ends.
                            pointer += 2
                            break
                        }

                        return null
                    }

                    pos2++
                    groupOffset = pos2
                } else {
                    groupOffset = pos2
                }

                var value = 0
                var pos3 = groupOffset

                // Characters are consumed until nt.c_2.r returns -1, and each result is shifted in
                // four bits at a time.
                while (pos3 < limit) {
                    val hexDigit = nt.c_2.r(str[pos3])

                    if (hexDigit == -1) {
                        break
                    }

                    value = (value shl 4) + hexDigit

                    pos3++
                }

                val digitCount = pos3 - groupOffset

                // A group with zero or more than four characters is rejected, so a value that
                // wrapped around during a long run is never stored.
                if (digitCount == 0 || digitCount > 4) {
                    return null
                }

                // Put the value in the address byte array: first the high byte, then the low byte.

                address[pointer] = (value ushr 8 and 0xff).toByte()

                pointer++
                address[pointer] = (value and 0xff).toByte()

                pointer++
                pos2 = pos3
            }

            // A short address is valid only if it has a '::'. For "1::2", pointer is 6 and the gap
            // index is 4, so bytes 4–5 move to 14–15 and bytes 4 to 13 are zeroed.
            if (pointer != address.size) {
                if (uncompressedDestinationIndex == -1) {
                    return null
                }

                val movedCount = pointer - uncompressedDestinationIndex
                val size = address.size

                System.arraycopy(
                    address,
                    uncompressedDestinationIndex,
                    address,
                    size - movedCount,
                    movedCount
                )

                Arrays.fill(
                    address,
                    uncompressedDestinationIndex,
                    address.size - pointer + uncompressedDestinationIndex,
                    0.toByte()
                )
            }

            // getByAddress returns an Inet4Address when the 16 bytes form an IPv4-mapped address.
            return InetAddress.getByAddress(address)
        }

        @JvmStatic
        fun release() {
            val count = refCount

            if (count > 0) {
                refCount = count - 1
            }
        }

        /**
         * Returns a value kept under a key made from composer.G() in base 36. The value is
         * recomputed when M reports any input changed or f() returns the sentinel h0.f_2.a_2.b. It
         * is first rebuilt through saver.b from what restoring holds under the key, and otherwise
         * from init.
         */
        @JvmStatic
        fun rememberSaveable(
            inputs: Array<Any?>,
            saver: p0.g_2,
            init: ss.a_2,
            composer: h0.f_2,
        ): Any? {
            // Each e call in this method is matched by a later J call, including the two in the
            // registry branch, so the calls stay balanced on every path.
            composer.e(1059366159)

            val composer2 = composer
            composer2.e(1059366416)

            val newKey = composer2.G().toString(36)

            composer.J()

            val restoring = composer2.c(p0.f_2.a_5) as p0.d_2?

            val keys_array_local = inputs.copyOf()

            composer2.e(-3685570)

            var key_invalid_local = false
            var list_iterator_local = 0

            // or evaluates both sides, so M is called for every input even after one has returned
            // true.
            while (list_iterator_local < keys_array_local.size) {
                val input = keys_array_local[list_iterator_local]
                list_iterator_local++
                key_invalid_local = key_invalid_local or composer2.M(input)
            }
            var newSerializableValue: Any? = composer2.f()

            if (key_invalid_local || newSerializableValue === h0.f_2.a_2.b) {
                newSerializableValue = restoring?.c(newKey)?.let { retrieved ->
                    saver.b(retrieved)
                }
                // A missing restored value falls back to init.
                if (newSerializableValue == null) {
                    newSerializableValue = init.invoke()
                }

                composer2.F(newSerializableValue)
            }
            composer2.J()
            composer2.e(-3687241)
            val stateSpy = composer2.f()

            // The state object is created from saver only when the slot holds the sentinel;
            // setValue then refreshes it with the current saver on every call.
            val rememberedState = if (stateSpy === h0.f_2.a_2.b) {
                nd.u0_2.a0(saver)
                    .also { created ->
                        composer2.F(created)
                    }
            } else {
                stateSpy
            }

            composer2.J()

            val sp = rememberedState as h0.o0_2
            sp.setValue(saver)

            val registry = restoring
            // With a registry present, p0.c_2 is handed to h0.x_2 when the slot holds the sentinel
            // or M reports that the registry, key or value changed.
            if (registry != null) {
                val providerFunc = p0.c_2(
                    registry,
                    newKey,
                    sp,
                    newSerializableValue
                )

                composer2.e(592134824)
                composer2.e(-3686095)
                var mutatorInvalid = composer2.M(registry) or composer2.M(newKey) or composer2.M(newSerializableValue)
                val it = composer2.f()

                if (mutatorInvalid || it === h0.f_2.a_2.b) {
                    h0.x_2(providerFunc).also { newInstance ->
                        composer2.F(newInstance)
                    }
                }

                composer2.J()
                composer2.J()
            }

            composer.J()

            // When nothing was recomputed, this is the value f() returned at the start.
            return newSerializableValue
        }

        @JvmStatic
        fun normalizeHost(str: String): String? {
            val parsedAddress: InetAddress?
            if (str.contains(":")) {
                if (str.startsWith("[") &&
                    str.endsWith("]")
                ) {
                    parsedAddress = parseIpv6(str, 1, str.length - 1)
                } else {
                    parsedAddress = parseIpv6(str, 0, str.length)
                }

                val address = parsedAddress ?: return null
                val address2 = address.address

                // A 16-byte result is written back in compressed form. A 4-byte result comes from
                // an IPv4-mapped address and is returned as its hostAddress.
                if (address2.size == 16) {
                    var it: Int

                    // Go through the address looking for the longest run of 0s. Each group is 2-bytes.

                    var indexIterator = 0
                    var longestRuns = 0
                    var runLength = -1

                    // A run must be at least two zero groups (four bytes) long to count, and the
                    // strict > keeps the earlier of two equal runs. runLength ends up as the run's
                    // start byte, or -1 when no run counts, and longestRuns is its length in
                    // bytes.
                    while (indexIterator < address2.size) {
                        it = indexIterator

                        while (it < 16 && address2[it] == 0.toByte() && address2[it + 1] == 0.toByte()) {
                            it += 2
                        }

                        // Compare the length of the run we found to the best run found so far. If ours is longer then
                        // we've found a new 'longest run', if it's the same size we prefer the one that occurs first.

                        val currentRunLength = it - indexIterator
                        if (currentRunLength > longestRuns && currentRunLength >= 4) {
                            longestRuns = currentRunLength
                            runLength = indexIterator
                        }

                        // Adding two also skips the non-zero group that ended the run.
                        indexIterator = it + 2
                    }
                    val result = au.e_2()
                    indexIterator = 0

                    // For 00 01, twelve zero bytes, 00 02, the run starts at 2 with a length of
                    // 12. Index 2 makes one t0(58) call and jumps to 14, and index 14 adds another
                    // before its group.
                    while (indexIterator < address2.size) {
                        if (indexIterator == runLength) {
                            result.t0(58)

                            // Jump over the whole run of 0s.

                            indexIterator += longestRuns

                            // A run that reaches the end needs its second t0(58) here, because no
                            // group follows to add it.
                            if (indexIterator == 16) {
                                result.t0(58)
                            }
                        } else {
                            if (indexIterator > 0) {
                                result.t0(58)
                            }

                            // Convert the 2-byte group into a hexadecimal number.

                            val groupValue = (address2[indexIterator].toInt() and 255 shl 8) or
                                    (address2[indexIterator + 1].toInt() and 255)
                            val byte = nt.c_2.a
                            result.u0(groupValue.toLong())

                            indexIterator += 2
                        }
                    }
                    return result.F()
                } else if (address2.size != 4) {
                    throw AssertionError("Invalid IPv6 address: '$str'")
                }

                return address.hostAddress
            }

            // IDN.toASCII throws IllegalArgumentException for names it cannot convert, and that
            // becomes null. Lowercasing with Locale.US keeps the result independent of the device
            // locale.
            try {
                val host = IDN
                    .toASCII(str)
                    .lowercase(Locale.US)

                if (host.isEmpty()) {
                    return null
                }

                var i = 0

                // Validate the host name.

                while (i < host.length) {
                    val dataKey = host[i]

                    // Only printable ASCII from 32 to 126 that is not in the listed set passes. So
                    // "Example.COM" gives "example.com", while "a b" returns null.
                    if (dataKey.code > 31 &&
                        dataKey.code < 127 &&
                        " #%/:?@[\\]".indexOf(dataKey) == -1
                    ) {
                        i++
                    } else {
                        return null
                    }
                }

                return host
            } catch (e: IllegalArgumentException) {
                return null
            }
        }
    }
}
