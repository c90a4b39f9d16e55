/*
 * Wraps a color as an unsigned 32-bit integer, so it is not mixed up with other Ints.
 */
package app.style2

data class ColorValue(val colorValue: UInt)
