/*
 * Holds a dialog's title and message as a serializable value whose equality and hash both depend
 * on the two strings, so instances with the same text compare equal.
 */
package app.dialog

import java.io.Serializable

class DialogData(val title: String, val message: String) : Serializable {
    override fun toString(): String = "DialogData(title=$title, message=$message)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogData) return false

        if (title != other.title) return false
        if (message != other.message) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        // Mixing the title hash by 31 before adding the message hash makes swapped title and
        // message usually hash differently.
        result = 31 * result + message.hashCode()
        return result
    }
}
