/*
 * Schedules a wake-up alarm that fires this receiver; when the alarm fires, the receiver queues a
 * single GeofenceSendEventsWorker run that waits for a connected network. scheduleAlarm and
 * setSendAttemptsCount are static and reach the app through BaseApplication.instance, so they work
 * without a receiver instance. setSendAttemptsCount stores a counter in shared preferences.
 * onReceive enqueues the worker under the unique name geofence_send_events_worker_tag, so repeated
 * alarms do not stack up parallel runs.
 */
package com.dallenia.safepath.family.core.geofence;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.compose.ui.platform.SystemServices;
import androidx.work.Data;

import com.dallenia.safepath.family.core.data.service.GeofenceService;
import com.dallenia.safepath.family.core.workers.location.GeofenceSendEventsWorker;

import app.di.ActivityComponentBuilderImpl;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import app.receiver.BaseAppReceiver;

import app.resources4.BaseApplication;

import androidx.work.Constraints;
import androidx.work.ExistingWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.BackoffPolicy;



public class GeofenceAlarmReceiver extends BaseAppReceiver {

    public static final int DEFAULT_ATTEMPTS = 0;

    public GeofenceService geofenceRepository;


    /**
     * The alarm uses the elapsed-realtime clock, which keeps counting in deep sleep and ignores
     * wall-clock changes; for delayMinutes 5 the alarm is set 300000 ms after the current
     * elapsedRealtime value.
     */
    public static void scheduleAlarm(int delayMinutes) {
        timber.log.Timber.i("schedule alarm | executionTimeMinutes: %d", Integer.valueOf(delayMinutes));

        BaseApplication application = BaseApplication.instance;
        AlarmManager alarmManager = SystemServices.alarmManager(application);

        // Before Android 12, exact alarms need no runtime check. From Android 12 on, without the
        // exact-alarm permission the method only logs a warning and schedules nothing, with no
        // inexact fallback.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            Intent intent = new Intent(application, GeofenceAlarmReceiver.class);
            // The same request code and intent give the same PendingIntent on each call, so a new
            // schedule replaces any alarm still pending rather than adding a second one.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    application,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            long currentTime = SystemClock.elapsedRealtime();
            long delayMillis = TimeUnit.MINUTES.toMillis(delayMinutes);
            long scheduleTime = currentTime + delayMillis;
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    scheduleTime,
                    pendingIntent);
            timber.log.Timber.d("alarm scheduled");
        } else {
            timber.log.Timber.w("Alarms and reminders permission not granted.");
        }
    }

    /**
     * Overwrites any earlier count; apply() updates the in-memory preferences at once and writes
     * to disk asynchronously.
     */
    public static void setSendAttemptsCount(int count) {
        BaseApplication application = BaseApplication.instance;
        application.getAppComponent().sharedPreferencesProvider.get()
                .edit()
                .putInt("geofence_send_events_attempts_count", count)
                .apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        geofenceRepository = ((ActivityComponentBuilderImpl) getSession()).appComponent.geofenceServiceProvider.get();
        // With KEEP, a new request is dropped while work under the same unique name is still
        // enqueued or running.
        ExistingWorkPolicy workPolicy = ExistingWorkPolicy.KEEP;
        Map<String, String> workerData = new HashMap<>();
        NetworkType workerNetworkType = NetworkType.NOT_REQUIRED;
        Set workerTriggers = new LinkedHashSet<>();
        NetworkType dispatchNetworkType = NetworkType.CONNECTED;

        timber.log.Timber.i("worker geofence_send_events_worker_tag schedule");

        WorkManager workManager = WorkManager.getInstance(context);
        // When the worker asks for a retry, delays grow exponentially from 10 seconds: 10 s, 20 s,
        // 40 s and so on.
        OneTimeWorkRequest.Builder request = new OneTimeWorkRequest.Builder(GeofenceSendEventsWorker.class)
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS);


        workerData.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
        Data workData = new Data.Builder().putAll(new HashMap<String, Object>(workerData)).build();
        Data.toByteArrayInternal(workData);
        request.setInputData(workData);

        // Only the network requirement limits when the worker runs; the other flags are set to
        // false explicitly.
        Constraints constraints = new Constraints.Builder().setRequiredNetworkType(
                dispatchNetworkType)
                .setRequiresCharging(false).setRequiresDeviceIdle(false)
                .setRequiresBatteryNotLow(false).setRequiresStorageNotLow(false)
                // No content-URI triggers: workerTriggers stays empty.
                .build();
        workerTriggers.clear();
        request.setConstraints(constraints);
        workManager.enqueueUniqueWork("geofence_send_events_worker_tag", workPolicy, request.build());
    }
}
