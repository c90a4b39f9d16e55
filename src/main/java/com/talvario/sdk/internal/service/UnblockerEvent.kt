/*
 * Holds an unblock reason and time; toString gives UnblockerEvent(name=x, time=5), the same format
 * as the data class default.
 */
package com.talvario.sdk.internal.service

data class UnblockerEvent(
    val name: String,
    val time: Long
) {
    override fun toString() = buildString {
        append("UnblockerEvent")
        append('(')
        append("name=")
        append(name)
        append(',')
        append(" time=")
        append(time)
        append(')')
    }
}
