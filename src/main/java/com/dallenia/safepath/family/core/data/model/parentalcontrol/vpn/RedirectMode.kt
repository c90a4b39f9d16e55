/*
 * Pairs each redirect mode with an integer code; valueOf(Int) returns the entry with a matching
 * code, so valueOf(6) gives TimeLimit and an unlisted code gives Unknown.
 */
package com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn

enum class RedirectMode(private val value: Int) {

    Unknown(-1),
    Filter(0),
    FilterPrek(1),
    FilterKid(2),
    FilterTeen(3),
    FilterAdult(4),
    Pause(5),
    TimeLimit(6),
    Bedtime(7),
    OffTime(8);

    companion object {
        fun valueOf(value: Int): RedirectMode = values().find { it.value == value } ?: Unknown
    }
}
