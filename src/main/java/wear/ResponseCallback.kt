package wear

import android.os.RemoteException

/** Sends the reply of a wearable RPC back to the caller: success and the reply bytes. */
interface ResponseCallback {
    @Throws(RemoteException::class)
    fun respond(success: Boolean, data: ByteArray?)
}
