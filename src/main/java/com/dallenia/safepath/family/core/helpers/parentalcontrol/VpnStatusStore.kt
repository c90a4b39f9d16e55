/*
 * Holds the VPN status both in memory and in preferences under VPN_STATUS, starting from DELETED
 * when nothing is stored. Listeners are notified on the main looper after each change. The store
 * also owns the delayed reconnect runnable and flag that VpnManager schedules, and any status
 * update cancels them.
 */
package com.dallenia.safepath.family.core.helpers.parentalcontrol

import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import app.family.ui.TaskRunner
import com.dallenia.safepath.family.core.data.model.parentalcontrol.vpn.VpnStatus
import timber.log.Timber
import java.util.LinkedHashSet

class VpnStatusStore(private val preferences: SharedPreferences) {
    @JvmField
    var status: VpnStatus
    var reconnectPending = false
    val handler: Handler = Handler(Looper.getMainLooper())
    @JvmField val listeners: LinkedHashSet<VpnStatusListener> = LinkedHashSet()
    val reconnectRunnable: Runnable = TaskRunner(this, 6)

    init {
        // valueOf throws if the stored string is not a VpnStatus name.
        status =
            VpnStatus.valueOf(preferences.getString("VPN_STATUS", VpnStatus.DELETED.name) ?: VpnStatus.DELETED.name)
    }

    fun updateVpnStatus(newStatus: VpnStatus) {
        Timber.d("updateVpnStatus $newStatus")
        handler.removeCallbacks(reconnectRunnable)
        reconnectPending = false
        if (newStatus != status) {
            status = newStatus
            preferences.edit().putString("VPN_STATUS", newStatus.name).apply()
            // Listeners are copied before the loop and called later on the main thread, so one
            // added or removed meanwhile doesn't disturb the iteration.
            handler.post { listeners.toList().forEach { it.onStatusChanged(newStatus) } }
        }
    }

    fun persist() {
        preferences.edit().putString("VPN_STATUS", status.name).apply()
    }

    /** Stores a new status the way updateVpnStatus does (Java callers). */
    fun setStatus(newStatus: VpnStatus) = updateVpnStatus(newStatus)

    interface VpnStatusListener {
        fun onStatusChanged(status: VpnStatus)
    }
}
