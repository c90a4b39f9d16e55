/*
 * A dotted version number such as 2.10.3, kept as an int array. Equality and hash use the exact
 * components, while ordering compares component by component, padding the shorter one. parse takes
 * the first digit-and-dot run out of free text and returns null on failure, while from builds a
 * three-part version directly.
 */
package com.dallenia.safepath.family.core.data.model

import timber.log.Timber
import java.util.regex.Pattern
import kotlin.math.max

class BuildVersion(
    private vararg val numbers: Int
) : Comparable<BuildVersion> {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BuildVersion

        // Equality needs identical arrays, so 1.2 and 1.2.0 are unequal here even though compareTo
        // returns 0 for them.
        if (!numbers.contentEquals(other.numbers)) return false

        return true
    }

    override fun toString() = numbers.joinToString(separator = ".")

    // missing trailing components count as 0
    override fun compareTo(other: BuildVersion): Int = IntRange(0, max(numbers.size, other.numbers.size) - 1)
        .mapNotNull {
            // Comparing 1.2 with 1.10 gives diffs 0 and -8; the zero is dropped, so firstOrNull
            // yields -8 and 1.2 sorts first.
            val mine = if (it > numbers.size - 1) 0 else numbers[it]
            val other = if (it > other.numbers.size - 1) 0 else other.numbers[it]
            (mine - other).takeIf { diff -> diff != 0 }
        }.firstOrNull() ?: 0

    override fun hashCode(): Int {
        return numbers.contentHashCode()
    }

    companion object {

        /**
         * Captures one or more digit groups joined by dots, without a sign or a trailing dot.
         */
        private const val VERSION_REGEX = "(\\d+(?:\\.\\d+)*)"

        private val VERSION_PATTERN = Pattern.compile(VERSION_REGEX, Pattern.CASE_INSENSITIVE)

        @JvmStatic
        fun parse(s: String?): BuildVersion? {
            // Null or empty input returns null without logging.
            if (s == null || s.isEmpty()) {
                return null
            }

            try {
                val matcher = VERSION_PATTERN.matcher(s)
                // find takes the first match anywhere in the text, so "v2.10.3-beta" parses to
                // 2.10.3 and a string with no digits logs a warning and returns null.
                if (matcher.find()) {
                    // toInt throws NumberFormatException for a group beyond the Int range, such as
                    // 99999999999; the catch below logs it and returns null.
                    val numbers = matcher.group(0)!!.split('.').map { it.toInt() }.toIntArray()
                    return BuildVersion(*numbers)
                } else {
                    Timber.w("failed to parse build version|invalid format:%s", s)
                }
            } catch (e: NumberFormatException) {
                Timber.e(e, "failed to parse build version")
            }

            return null
        }

        @JvmStatic
        fun from(major: Int, minor: Int, patch: Int) = BuildVersion(major, minor, patch)
    }
}
