package com.dallenia.safepath.family.core.geofence;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.compose.ui.platform.t_2;
import androidx.work.b_2;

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

import x4.c_2;
import x4.e_2;
import x4.m_2;
import x4.n_2;
import x4.u_2;
import x4.v_2;

import family.device.z_2;

public class GeofenceAlarmReceiver extends BaseAppReceiver {

    public static final int DEFAULT_ATTEMPTS = 0;

    public GeofenceService geofenceRepository;


    /**
     * Schedules one exact wakeup broadcast to this receiver delayMinutes from now. For example, 5
     * adds 300000 ms to elapsed realtime.
     */
    public static void scheduleAlarm(int delayMinutes) {
        timber.log.Timber.i("schedule alarm | executionTimeMinutes: %d", Integer.valueOf(delayMinutes));

        BaseApplication application = BaseApplication.instance;
        AlarmManager alarmManager = t_2.j(application);

        // From Android 12, exact alarms need the user's permission. Without it nothing is
        // scheduled and the call only logs.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || alarmManager.canScheduleExactAlarms()) {
            Intent intent = new Intent(application, GeofenceAlarmReceiver.class);
            // Request code 0 and the same intent are used every time, so with FLAG_UPDATE_CURRENT
            // a new schedule replaces the pending alarm instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(
                    application,
                    0,
                    intent,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            long currentTime = SystemClock.elapsedRealtime();
            long delayMillis = TimeUnit.MINUTES.toMillis(delayMinutes);
            long scheduleTime = currentTime + delayMillis;
            // The elapsed-realtime base keeps the delay correct across wall-clock changes and
            // counts time asleep. The WAKEUP type fires even while the device idles.
            alarmManager.setExactAndAllowWhileIdle(
                    AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    scheduleTime,
                    pendingIntent);
            timber.log.Timber.d("alarm scheduled");
        } else {
            timber.log.Timber.w("Alarms and reminders permission not granted.");
        }
    }

    public static void setSendAttemptsCount(int count) {
        BaseApplication application = BaseApplication.instance;
        application.component.getPreferences()
                .edit()
                .putInt("geofence_send_events_attempts_count", count)
                .apply();
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        geofenceRepository = ((ActivityComponentBuilderImpl) getComponent()).appComponent.geofenceServiceProvider.get();
        // KEEP leaves already queued geofence_send_events_worker_tag work in place and drops this
        // request.
        e_2 workPolicy = e_2.KEEP;
        Map<String, String> workerData = new HashMap<>();
        m_2 workerNetworkType = m_2.NOT_REQUIRED;
        Set workerTriggers = new LinkedHashSet<>();
        m_2 dispatchNetworkType = m_2.CONNECTED;

        timber.log.Timber.i("worker geofence_send_events_worker_tag schedule");

        u_2 workManager = z_2.h(context);
        // Failed runs retry with exponential backoff starting at 10 seconds.
        v_2.a_2 request = (n_2.a_2) new n_2.a_2(GeofenceSendEventsWorker.class)
                .e(x4.a_2.EXPONENTIAL, 10_000L, TimeUnit.MILLISECONDS);


        workerData.put("WORKER_TYPE_KEY", "WORKER_TYPE_UNIQUE");
        b_2 workData = new b_2(workerData);
        b_2.d(workData);
        request.c.e = workData;

        // dispatchNetworkType makes the work wait for a connected network.
        c_2 constraints = new c_2(
                dispatchNetworkType,
                false, false, false, false,
                -1L,
                -1L,
                hs.u_2.V1(workerTriggers)
        );
        request.c.j = constraints;
        workManager.b("geofence_send_events_worker_tag", workPolicy, (n_2) request.b());
    }
}
