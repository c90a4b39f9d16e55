/*
 * Holds a single message string as an immutable value with content equality.
 */
package app.message

data class Message(
    val message: String,
)
