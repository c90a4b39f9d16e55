/*
 * Handles the response to sending stored geofence events. On success it cancels the pending resend
 * alarm, resets the send attempt counter and deletes every stored event; on failure it logs and
 * emits an error built from the response.
 */
package com.dallenia.safepath.family.core.data.service

import timber.log.Timber

import android.app.PendingIntent
import android.content.Intent
import app.resources4.BaseApplication
import com.dallenia.safepath.family.core.geofence.GeofenceAlarmReceiver
import api.error.ErrorMapper
import app.profile.TaskRunnable

class GeofenceSendSuccessHandler<T, R>(private val owner: GeofenceServiceImpl) : io.reactivex.rxjava3.functions.Function<retrofit2.Response<*>, io.reactivex.rxjava3.core.Completable> {
    override fun apply(t: retrofit2.Response<*>): io.reactivex.rxjava3.core.Completable {
        if (t.isSuccessful()) {
            val logger = timber.log.Timber.Forest
            logger.d("udid: %s | successfully sent geofence events", owner.ownUdid)
            logger.i("cancel alarm")
            // cancels the pending resend alarm
            val context = BaseApplication.instance
            // AlarmManager.cancel matches only a PendingIntent with request code 0 and an equal
            // intent for GeofenceAlarmReceiver, so both must match how the alarm was scheduled.
            val broadcast = PendingIntent.getBroadcast(
                context, 0, Intent(context, GeofenceAlarmReceiver::class.java),
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            androidx.compose.ui.platform.SystemServices.alarmManager(context).cancel(broadcast)
            GeofenceAlarmReceiver.setSendAttemptsCount(0)
            // doOnError only logs, so a failed delete still fails the returned Completable;
            // geofenceDeletedTask runs only after the delete completes.
            return owner.geofenceEventDao.deleteAll()
                .doOnComplete(TaskRunnable.geofenceDeletedTask)
                .doOnError(ErrorLogConsumer)
        }
        Timber.e("udid: %s | failed to send geofence events", owner.ownUdid)
        return ErrorMapper.responseToSingleError(t)
    }
}
