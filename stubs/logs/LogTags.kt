// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the log tags the SDK writes under.
package logs

class LogTag(val name: String) {
    override fun toString(): String = name
}

object LogTags {
    @JvmField
    val PUSH_NOTIFICATION = LogTag("PUSH_NOTIFICATION")

    @JvmField
    val ENGAGEMENT = LogTag("ENGAGEMENT")

    @JvmField
    val DEVICE = LogTag("DEVICE")

    @JvmField
    val PERSON = LogTag("PERSON")

    @JvmField
    val MESSAGE_CENTER = LogTag("MESSAGE_CENTER")

    @JvmField
    val INTERACTIONS = LogTag("INTERACTIONS")
}
