// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the data model: persons, messages with attachments, the Message Center model and the SDK
// configuration, plus the marker for fields whose values are redacted in logs.
package apptentive.com.android.feedback.model

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SensitiveDataKey

data class Person(
    val id: String? = null,
    @SensitiveDataKey val email: String? = null,
    @SensitiveDataKey val name: String? = null,
)

data class Message(
    val id: String? = null,
    val nonce: String = "",
    @SensitiveDataKey val body: String? = null,
    val attachments: List<Attachment>? = null,
    val createdAt: Double = System.currentTimeMillis() / 1000.0,
    val inbound: Boolean = true,
) {
    data class Attachment(
        val id: String? = null,
        val contentType: String? = null,
        val size: Long = 0,
        val url: String? = null,
        var localFilePath: String = "",
        val originalName: String = "",
        var isLoading: Boolean = false,
    )
}

data class MessageCenterModel(
    val interactionId: String,
    val title: String? = null,
    val profile: Profile? = null,
) {
    data class Profile(val request: Boolean? = null, val require: Boolean? = null, val details: Details? = null)

    data class Details(
        @SensitiveDataKey val name: String? = null,
        @SensitiveDataKey val email: String? = null,
        @SensitiveDataKey val phone: String? = null,
        @SensitiveDataKey val address: String? = null,
    )
}

/** The SDK configuration the server sends: cache lifetime (seconds), metrics switch, polling. */
data class Configuration(
    val hash: String = "",
    val expiry: Double = 0.0,
    val enableMetrics: Boolean = true,
    val messageCenter: MessageCenter = MessageCenter(),
) {
    data class MessageCenter(val fgPoll: Long = 15, val bgPoll: Long = 28800)
}
