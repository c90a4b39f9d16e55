package wear

import android.os.RemoteException
import android.util.Log

/** Helpers of the wearable listener's receiving side. */
object ListenerStub {
    /** Flags of a reply: none. */
    const val FLAGS: Int = 0

    /** Tells the caller the request failed: a reply without success or data. */
    @JvmStatic
    fun sendNullResponse(callback: ResponseCallback) {
        try {
            callback.respond(false, null)
        } catch (e: RemoteException) {
            Log.e("WearableListenerStub", "Failed to send a null response back", e)
        }
    }
}
