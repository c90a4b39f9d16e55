// Stand-in for the Apptentive Android SDK (com.apptentive:apptentive-kit-android), which no registry serves:
// the task that turns an Apptentive push payload into the PendingIntent of the interaction it
// names. Without the SDK there are no interactions, so the callback always gets null (the SDK's
// answer for a payload it cannot open).
package feedback

import android.app.PendingIntent
import android.content.Context

class PushIntentTask(
    private val data: Map<String, String>,
    private val context: Context,
    private val callback: (PendingIntent?) -> Unit
) : Runnable {
    override fun run() {
        callback(null)
    }
}
