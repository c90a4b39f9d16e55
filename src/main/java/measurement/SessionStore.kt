package measurement

/** The measurement runtime's session state: when the current session began and whether one is open. */
open class SessionStore {
    @JvmField
    var sessionStartMillis: Long = 0L

    @JvmField
    var active: Boolean = false
}
