/*
 * Wraps an integer direction code. Equality and hashing depend only on that code, and toString
 * names codes 1 to 8, with any other code labelled invalid.
 */
package app.focus

public class FocusDirection(@JvmField internal val value: Int) {

    override fun equals(other: Any?): Boolean {
        return other is FocusDirection && value == other.value
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }

    override fun toString(): String {
        return when (value) {
            1 -> "Next"
            2 -> "Previous"
            3 -> "Left"
            4 -> "Right"
            5 -> "Up"
            6 -> "Down"
            7 -> "In"
            8 -> "Out"
            else -> "Invalid FocusDirection"
        }
    }
}
