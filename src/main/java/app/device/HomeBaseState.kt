package app.device

import java.io.Serializable

/**
 * Six values combined into one (the home base card's state: features allowed, permission issue,
 * internet blocked, online, low battery, location tampered), in the style of [Quadruple].
 */
data class HomeBaseState<out A, out B, out C, out D, out E, out F>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
    val fifth: E,
    val sixth: F,
) : Serializable {

    /** Prints only the six values in parentheses, without the property names. */
    override fun toString(): String = "($first, $second, $third, $fourth, $fifth, $sixth)"
}
