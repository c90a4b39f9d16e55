/*
 * Bundles unrelated helpers behind several interfaces: pairing a profile with a device, building a
 * Configuration from a response's body and Cache-Control header, and filtering and name-sorting
 * profiles. It also holds two identity pass-throughs and static helpers for set hashing, lenient
 * %s formatting, byte escaping and hash mixing. The class has no fields, so calls need no order.
 */
package family.util

import apptentive.com.android.feedback.model.Configuration
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.ContactEventsMapper
import familyhistory.ProfileNameComparator
import java.text.Collator
import java.util.logging.Level
import java.util.logging.Logger

open class FamilyUtils : r6.w_2<Configuration>, io.reactivex.rxjava3.functions.BiFunction<Profile, Device, Any>, gf.e_2, nd.t_2,
    io.reactivex.rxjava3.functions.Function<List<Profile>, Any>, xa.q_2, xb.x0_2<Any>, z8.d_2<Any, Any> {

    override fun apply(profile: Profile, device: Device): Any {
        return Pair(profile, device)
    }

    override fun h(response: r6.r_2): Configuration {
        // A missing header, or a value that makes r6.b_2.b.a throw, falls back to a default
        // r6.b_2(); only the throwing case is logged.
        val cacheControlValue = response.d.a["Cache-Control"]?.b
        val cacheControl = if (cacheControlValue != null) {
            try {
                r6.b_2.b.a(cacheControlValue)
            } catch (e: Exception) {
                w6.b_2.e(w6.e_2.e, "Unable to parse cache control value: $cacheControlValue", e)
                r6.b_2()
            }
        } else {
            r6.b_2()
        }
        val data = response.c
        // An empty body is read as the empty JSON object; otherwise the bytes are decoded as
        // UTF-8.
        val json = if (data.isEmpty()) "{}" else String(data, Charsets.UTF_8)
        // The configuration expires once the cache max age has passed
        return u6.a_2.a_5.a(json, Configuration::class.java)
            .copy(ContactEventsMapper.currentTime() + cacheControl.a)
    }

    override fun zza(): Any {
        val registry = xb.z0_2.c
        return pb.v9_2.b.zza().r()
    }

    /**
     * Keeps only profiles whose isVisible is true and sorts them with a ProfileNameComparator over
     * the default-locale Collator. It returns a new list and leaves the input as it was.
     */
    override fun apply(profiles: List<Profile>): Any {
        val visibleProfiles = profiles.filter { it.isVisible }
        val collator = Collator.getInstance()
        return visibleProfiles.sortedWith(ProfileNameComparator(collator))
    }

    /**
     * This and the next override return their argument unchanged.
     */
    override fun a(i: Int): Int = i

    override fun b(resource: n8.u_2<Any>, options: l8.h_2): n8.u_2<Any> = resource

    open fun isSpecialized(): Boolean = this is dd.f_2

    /**
     * Uses only length; offset and scale are ignored and 0 is passed as the second value.
     */
    open fun extendPath(length: Float, offset: Float, scale: Float, path: dd.m_2) {
        path.e(length, 0.0f)
    }

    companion object {
        /**
         * The six instances below are distinct objects, but with no fields they behave
         * identically.
         */
        @JvmField
        val DEFAULT = FamilyUtils()

        @JvmField
        val PRIMARY = FamilyUtils()

        @JvmField
        val SECONDARY = FamilyUtils()

        @JvmField
        val TERTIARY = FamilyUtils()

        @JvmField
        val QUATERNARY = FamilyUtils()

        @JvmField
        val QUINARY = FamilyUtils()

        @JvmStatic
        fun setHashCode(set: Set<*>): Int {
            // Sums the element hash codes with wrapping Int overflow and counts null as 0, so
            // iteration order has no effect; {1, 2} gives 1 + 2 = 3.
            var hash = 0
            for (element in set) {
                hash += element?.hashCode() ?: 0
            }
            return hash
        }

        // Replaces each %s with the next argument; arguments left over are appended in brackets
        @JvmStatic
        fun lenientFormat(template: String, vararg args: Any?): String {
            @Suppress("UNCHECKED_CAST")
            val values = args as Array<Any?>
            for (index in values.indices) {
                val value = values[index]
                // Every argument is first made a string: null becomes "null". An argument whose
                // toString throws is logged and replaced by a marker with its class name, identity
                // hash and the exception's class.
                values[index] = if (value == null) {
                    "null"
                } else {
                    try {
                        value.toString()
                    } catch (e: Exception) {
                        val description = value.javaClass.name + "@" + Integer.toHexString(System.identityHashCode(value))
                        Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                                "Exception during lenientFormat for $description", e)
                        androidx.activity.result.d_2.c("<", description, " threw ").append(e.javaClass.name).append(">")
                            .toString()
                    }
                }
            }
            val builder = StringBuilder(template.length + values.size * 16)
            var templateStart = 0
            var i = 0
            while (i < values.size) {
                // Example: "x=%s" with (1, 2, 3) gives "x=1 [2, 3]", while "a %s b %s" with (1)
                // stops after one substitution and copies the rest, giving "a 1 b %s".
                val placeholderStart = template.indexOf("%s", templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(values[i])
                templateStart = placeholderStart + 2
                i++
            }
            builder.append(template, templateStart, template.length)
            if (i < values.size) {
                builder.append(" [")
                builder.append(values[i])
                for (rest in i + 1 until values.size) {
                    builder.append(", ")
                    builder.append(values[rest])
                }
                builder.append(']')
            }
            return builder.toString()
        }

        // Escapes the bytes as the body of a C-style string literal
        @JvmStatic
        fun escapeBytes(bytes: qb.v_2): String {
            val builder = StringBuilder(bytes.i())
            for (index in 0 until bytes.i()) {
                val value = bytes.a(index).toInt()
                when (value) {
                    34 -> builder.append("\\\"")
                    39 -> builder.append("\\'")
                    92 -> builder.append("\\\\")
                    7 -> builder.append("\\a")
                    8 -> builder.append("\\b")
                    9 -> builder.append("\\t")
                    10 -> builder.append("\\n")
                    11 -> builder.append("\\v")
                    12 -> builder.append("\\f")
                    13 -> builder.append("\\r")
                    else -> if (value in 32..126) {
                        builder.append(value.toChar())
                    } else {
                        // Other values become a backslash and three octal digits taken from the
                        // low 8 bits, so 200 gives \310 and -1 gives \377.
                        builder.append('\\')
                        builder.append(((value ushr 6 and 3) + 48).toChar())
                        builder.append(((value ushr 3 and 7) + 48).toChar())
                        builder.append(((value and 7) + 48).toChar())
                    }
                }
            }
            return builder.toString()
        }

        // Scrambles the bits of a hash code
        @JvmStatic
        fun mixHash(hashCode: Int): Int {
            // Multiplies by the first constant, rotates left 15 bits, then multiplies by the
            // second, truncating each product to Int; 0 maps to 0.
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }
    }
}
