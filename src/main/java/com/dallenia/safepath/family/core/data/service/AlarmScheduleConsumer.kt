/*
 * When it is called with a Disposable, schedules a geofence resend alarm according to how many
 * send attempts are recorded in shared preferences; the Disposable itself is not used.
 */
package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.geofence.GeofenceAlarmReceiver

class AlarmScheduleConsumer<T>(private val owner: GeofenceServiceImpl) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        Timber.d("udid: %s | proactively scheduling alarm manager", owner.ownUdid)
        val attemptsCount =
            BaseApplication.instance.component.sharedPreferences()
                .getInt("geofence_send_events_attempts_count", 0)
        // A count of 0 calls scheduleAlarm(1) and stores 1; a count of 1 calls scheduleAlarm(15)
        // and stores 2; a count of 2 or more schedules nothing and resets the count to 0; a
        // negative count changes nothing.
        if (attemptsCount == 0) {
            GeofenceAlarmReceiver.scheduleAlarm(1)
            GeofenceAlarmReceiver.setSendAttemptsCount(attemptsCount + 1)
        } else if (attemptsCount == 1) {
            GeofenceAlarmReceiver.scheduleAlarm(15)
            GeofenceAlarmReceiver.setSendAttemptsCount(attemptsCount + 1)
        } else if (attemptsCount > 1) {
            GeofenceAlarmReceiver.setSendAttemptsCount(0)
        }
    }

}
