package util

import android.content.Context
import app.device.TelephonyUtils

/**
 * Whether this device can reach a phone network: it has telephony, and for placing calls also a
 * SIM that is ready.
 */
object PhoneUtils {
    @JvmStatic
    fun hasTelephony(context: Context): Boolean = TelephonyUtils.hasTelephony(context)

    @JvmStatic
    fun canPlaceCalls(context: Context): Boolean = TelephonyUtils.isSimReady(context)
}
