// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the outcome of registering the SDK (the SDK's RegisterResult) and the callback that receives it.
package feedback

sealed class FeedbackResult {
    object Success : FeedbackResult() {
        override fun toString(): String = "Success"
    }

    data class Failure(val message: String, val responseCode: Int) : FeedbackResult()

    data class Exception(val error: Throwable) : FeedbackResult()
}

fun interface ResultCallback {
    fun onResult(result: FeedbackResult)
}
