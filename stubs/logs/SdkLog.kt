// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the SDK's log, written to logcat under the tag's name.
package logs

import android.util.Log

object SdkLog {
    @JvmStatic
    fun w(tag: LogTag, message: String) {
        Log.w(tag.name, message)
    }

    @JvmStatic
    fun e(tag: LogTag, message: String, error: Throwable? = null) {
        Log.e(tag.name, message, error)
    }
}
