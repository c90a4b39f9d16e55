@file:JvmName("MacAddressFormat")

package parentalcontrol.timelimit

/**
 * A device id as the device details screen shows it: twelve hex digits (any separators ignored)
 * become upper-case pairs joined by colons, e.g. "a1b2c3d4e5f6" gives "A1:B2:C3:D4:E5:F6". Any
 * other id is shown as it is, and null stays null (the screen then hides the row).
 */
fun String?.formatMacAddress(): String? {
    if (this == null) return null
    val hex = filter { it.isLetterOrDigit() }
    val isMac = hex.length == 12 && hex.all { it in '0'..'9' || it.lowercaseChar() in 'a'..'f' }
    return if (isMac) hex.uppercase().chunked(2).joinToString(":") else this
}
