/*
 * Receives the platform's device-admin callbacks and forwards each one to a single shared
 * AdminPermissionsManagerHandler. That handler supplies the admin class name, the disable prompt
 * text and the device's own udid. The handler sits in the companion object, so it must be assigned
 * before the system delivers any broadcast and before isActive or reportAnalyticsEvent is called.
 * onReceive hands every broadcast to the handler before the base class routes it to the callbacks
 * below. Disable work runs on its own thread while goAsync keeps the broadcast open.
 */
package com.dallenia.safepath.family.core.managers

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.UserHandle

import com.dallenia.safepath.family.device.admin.api.AdminPermissionsManagerHandler

import timber.log.Timber

class AdminPermissionsManager : DeviceAdminReceiver() {
    // Runs the handler's disable work off the main thread, then finishes the async broadcast.
    internal class DisableTask(private val result: BroadcastReceiver.PendingResult) : Thread() {

        /**
         * finish() is called only after onDisabled() returns, so the broadcast held open by
         * goAsync() lasts for the whole disable work.
         */
        override fun run() {
            handler.onDisabled()
            result.finish()
        }
    }

    companion object AdminStatusHelper {
        /**
         * Being lateinit, reading it before assignment throws
         * UninitializedPropertyAccessException, both in receiver callbacks and in the helpers
         * here.
         */
        lateinit var handler: AdminPermissionsManagerHandler

        /**
         * Returns false when the handler's class name cannot be loaded or no DevicePolicyManager
         * is available. It returns true only when that component is an active admin.
         */
        fun isActive(context: Context): Boolean {
            try {
                val adminComp =
                        ComponentName(context, Class.forName(handler.className))
                val dpm = context.getSystemService(
                        Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
                return dpm?.isAdminActive(adminComp) == true
            } catch (e: ClassNotFoundException) {
                Timber.e(e)
            }

            return false
        }

        fun reportAnalyticsEvent(analyticsEvent: String) {
            handler.onAnalyticsEvent(analyticsEvent)
        }

    }

    override fun onDisableRequested(context: Context, intent: Intent): CharSequence {
        return handler.deviceAdminDisableRequestPopupText
    }

    override fun onDisabled(context: Context, intent: Intent) {
        Timber.i("onDisabled")
        // goAsync() lets this callback return at once. The DisableTask thread then finishes the
        // pending result after the handler's work.
        DisableTask(goAsync()).start()
    }

    override fun onEnabled(context: Context, intent: Intent) {
        Timber.i("onEnabled")
        handler.onEnabled(context, handler.ownUdid)
    }

    override fun onPasswordChanged(context: Context, intent: Intent, userHandle: UserHandle) {
        Timber.i("onPasswordChanged")
        handler.onPasswordChanged()
    }

    override fun onReceive(context: Context, intent: Intent) {
        // The handler sees every broadcast first, and super then dispatches it to the callbacks
        // above.
        handler.onReceive(this)
        super.onReceive(context, intent)
    }
}
