// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the error for JSON that cannot be read or written.
package apptentive.com.android.serialization.json

class JsonException : Exception {
    constructor(message: String) : super(message)
    constructor(cause: Throwable) : super(cause)
}
