/*
 * Keeps a repeating ping going on child or home devices. Each delivery pulls its services from the
 * session component, re-arms an exact alarm aimed at this receiver three minutes ahead, and starts
 * a thread running TaskRunner kind 5. VpnManager schedules through the same AlarmScheduler under
 * the same lock. Both build an equal PendingIntent, so a new schedule replaces the pending alarm
 * rather than adding a second one.
 */
package com.dallenia.safepath.family.core.helpers.parentalcontrol

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.SystemClock
import androidx.compose.ui.platform.SystemServices
import app.di.ActivityComponentBuilderImpl as ReceiverComponent
import app.family.ui.TaskRunner
import app.receiver.LoggedInReceiver
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.data.service.FamilyService
import com.dallenia.safepath.family.core.data.service.ProfileService
import java.util.concurrent.TimeUnit
import timber.log.Timber
import session.TokenStore

class ParentalControlPingAlarmReceiver : LoggedInReceiver() {

    companion object {
        /**
         * Shared by this receiver and VpnManager, and both synchronize on it, so their scheduling
         * calls never interleave.
         */
        @JvmField
        val alarmScheduler = AlarmScheduler()

        /**
         * Three minutes, which is 180000 ms between pings.
         */
        @JvmField
        val pingIntervalMillis = TimeUnit.MINUTES.toMillis(3)
    }

    lateinit var vpnManager: VpnManager

    lateinit var profileService: FamilyService

    lateinit var settingsService: ProfileService

    lateinit var tokenStore: TokenStore

    override fun onLoggedInReceive(context: Context, intent: Intent) {
        // The lateinit fields are assigned here on every receive, so they can only be used after
        // this call has run.
        val component = getSession() as ReceiverComponent
        vpnManager = component.appComponent.vpnManagerProvider.get() as VpnManager
        profileService = component.appComponent.familyServiceProvider.get()
        settingsService = component.appComponent.profileServiceProvider.get()
        tokenStore = component.appComponent.tokenStoreProvider.get()
        Timber.i("startPing")
        // For any other profile no alarm is set, so the ping chain stops until something schedules
        // it again.
        if (vpnManager.isChildOrHomeProfile) {
            synchronized(alarmScheduler) {
                alarmScheduler.scheduleAlarm(pingIntervalMillis)
            }
            Thread(TaskRunner(this, 5)).start()
        } else Timber.i("Own profile is not child or home")
    }

    class AlarmScheduler {

        fun scheduleAlarm(timeInterval: Long) {
            Timber.i("Schedule alarm time:$timeInterval")
            val context = BaseApplication.instance
            val manager: AlarmManager = SystemServices.alarmManager(context)
            // Before Android 12 exact alarms need no permission check. From then on, a missing
            // grant skips scheduling, so no next ping is armed.
            if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.S || manager.canScheduleExactAlarms()) {
                val intent = Intent(BaseApplication.instance, ParentalControlPingAlarmReceiver::class.java)
                // Request code 0 with FLAG_UPDATE_CURRENT yields an equal PendingIntent each time,
                // so setting the alarm replaces any one still pending.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    0,
                    intent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                manager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + timeInterval,
                    pendingIntent
                )
                Timber.d("Alarm scheduled.")
            } else {
                Timber.w("Exact alarms permission not granted.")
            }
        }
    }
}
