/*
 * Keeps the fleet user's recording schedule: it reads the stored recording-schedule JSON, works
 * out whether now falls inside a standby period and when that state next flips, and caches the
 * result in one shared instance. onScheduleChanged recomputes the cache and, on a change, sets an
 * alarm for the flip time, broadcasts the schedule locally and, when not off duty, wakes the
 * auto-start receiver. The alarm targets FleetScheduleReceiver, which calls onScheduleChanged
 * again, so each boundary arms the next. A periodic WorkManager job runs FleetScheduleWorker every
 * 3 hours.
 */
package com.talvario.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.SystemClock;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.impl.WorkManagerImpl;

import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.types.FleetSchedule;
import com.talvario.sdk.types.RecordingSchedule;
import com.talvario.sdk.util.GsonHelper;
import com.talvario.sdk.util.Sp;
import com.google.gson.reflect.TypeToken;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class FleetScheduleManager {
    private static FleetScheduleManager instance;
    private FleetSchedule schedule;
    /**
     * Set once the schedule has been computed lazily, so a null schedule still counts as loaded;
     * clearSchedule resets it to force a recompute on the next read.
     */
    private boolean scheduleLoaded = false;
    private final Context context;

    private final AlarmManager alarmManager;

    private final Configuration configuration;

    public FleetScheduleManager(Context context) {
        this.context = context.getApplicationContext();

        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            CLog.e("FleetScheduleManager", "Alarm manager does not exist");
        }

        configuration = AppConfiguration.getConfiguration(context);
    }

    /**
     * Lazy process-wide singleton; the SDK initialization check runs only when the instance is
     * first created.
     */
    public static synchronized FleetScheduleManager get(Context context) {
        if (instance == null) {
            Sdk.throwIfNotInitialized();

            instance = new FleetScheduleManager(context);
        }
        return instance;
    }

    /**
     * Clear schedule and cancel timer.
     */
    public synchronized void clearSchedule() {
        schedule = null;
        scheduleLoaded = false;
        alarmManager.cancel(createPeriodEndPendingIntent());
    }

    /**
     * Clear schedule and cancel timer.
     * Called when de-register device.
     */
    public synchronized void onDeregisterDevice() {
        CLog.d("FleetScheduleManager", "deregisterDevice");

        clearSchedule();
    }

    /**
     * The same action, receiver class and request code 0 give an equal PendingIntent every time,
     * which lets cancel match the one passed to set. FLAG_MUTABLE is added from Android 12, where
     * a mutability flag must be stated.
     */
    private PendingIntent createPeriodEndPendingIntent() {
        final Intent intent = new Intent(context, FleetScheduleReceiver.class);
        intent.setAction("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_PERIOD_ENDED");
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        return PendingIntent.getBroadcast(context, 0, intent, flags);
    }

    /**
     * Schedule fetch of fleet schedule now and every 3 hours.
     */

    public void scheduleFetchWork() {
        PeriodicWorkRequest.Builder builder = new PeriodicWorkRequest.Builder(FleetScheduleWorker.class,
                3,
                TimeUnit.HOURS);

        builder.setConstraints(new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build());
        builder.addTag(FleetScheduleManager.class.getSimpleName());

        PeriodicWorkRequest request = builder.build();
        // REPLACE under a fixed unique name keeps a single periodic request across repeated calls;
        // the tag added above is what cancelFetchWork cancels by.
        WorkManagerImpl.getInstance(context).enqueueUniquePeriodicWork(FleetScheduleManager.class.getSimpleName(),
                ExistingPeriodicWorkPolicy.REPLACE,
                request);
    }

    /**
     * Cancel work to fetch schedule.
     */
    public void cancelFetchWork() {
        WorkManagerImpl.getInstance(context).cancelAllWorkByTag(FleetScheduleManager.class.getSimpleName());
    }

    public synchronized FleetSchedule getSchedule() {
        if (!configuration.isFleetUser()) {
            return null;
        }

        ensureScheduleLoaded();

        return schedule;
    }

    /**
     * Recomputes from the stored JSON at the current time and acts only on a real change: null to
     * non-null, or non-null to a different or null value. Two nulls in a row count as unchanged.
     */
    public synchronized void onScheduleChanged() {
        final FleetSchedule prevSchedule = schedule;

        // whether or not we're currently in an offDuty window
        schedule = computeSchedule(Clock.now());

        CLog.d("FleetScheduleManager", "Checking for schedule change, previous=" + prevSchedule + " current=" + schedule);

        if ((prevSchedule == null && schedule != null) || (prevSchedule != null && !prevSchedule.equals(schedule))) {
            CLog.d("FleetScheduleManager", "Schedule change");
            scheduleAlarm(); // if non-null
            LocalBroadcastManager.getInstance(context).sendBroadcast(FleetSchedule.toIntent(schedule));
            // end of standby
            if (!isOffDuty()) {
                CLog.i("FleetScheduleManager", "waking Service because standby ended");
                Intent intent = new Intent(context, AutoStartReceiver.class);
                intent.setAction("com.talvario.fleet.action.ACTION_RECORDING_SCHEDULE_PERIOD_ENDED");
                context.sendBroadcast(intent);
            }
        } else {
            CLog.d("FleetScheduleManager", "Current schedule did not change");
        }
    }

    /**
     * Non-fleet users always count as off duty; for fleet users a missing or unreadable schedule
     * means on duty, otherwise the cached inStandby flag decides.
     */
    public synchronized boolean isOffDuty() {
        if (!configuration.isFleetUser()) {
            // Schedule does not apply to customer users
            return true;
        }

        ensureScheduleLoaded();

        if (schedule == null) {
            // No schedule=> on duty
            return false;
        }

        return schedule.inStandby;
    }

    /**
     * Compute the next "off-duty" period, if any
     * @return null if no schedule (always "on duty") or if the stored schedule cannot be read
     */
    private FleetSchedule computeSchedule(long currentTime) {
        // Entries are checked in stored order and the first match wins. With one standby from
        // 12:00 to 14:00: at 13:00 the result is standby ending at 14:00; at 11:00 it is on duty
        // with the next standby at 12:00; at 15:00 nothing matches and the result is on duty with
        // no end time.
        final String prefSchedule = Sp.get()
                .getString("RECORDING_SCHEDULE_JSON", null);

        if (prefSchedule == null) {
            CLog.d("FleetScheduleManager", "no recording schedule");
            return null;
        }

        try {
            final RecordingSchedule recordingSchedule = GsonHelper.getGson()
                    .fromJson(prefSchedule, new TypeToken<RecordingSchedule>() {
                    }.getType());

            final Date now = new Date(currentTime);
            for (RecordingSchedule.StandbyTime standbyTime : recordingSchedule.standbyTime) {
                if (now.after(standbyTime.start) && now.before(standbyTime.end)) {
                    // we are in off duty
                    return new FleetSchedule(true, standbyTime.end);
                }
                if (now.before(standbyTime.start)) {
                    // next off-duty period
                    return new FleetSchedule(false, standbyTime.start);
                }
            }

        } catch (Exception e) {
            // Any parse or data error, such as malformed JSON or a missing standbyTime list,
            // yields null, which isOffDuty treats as on duty.
            CLog.e("FleetScheduleManager", "getCurrentSchedule", e);
            return null;
        }

        // no more off-duty periods
        return new FleetSchedule(false, null);
    }

    private void ensureScheduleLoaded() {
        if (!scheduleLoaded) {
            schedule = computeSchedule(Clock.now());
            scheduleLoaded = true;
        }
    }

    /**
     * Set an alarm to go off when the current off-duty schedule expires.
     */
    private void scheduleAlarm() {
        // Any earlier alarm is cancelled first, so at most one period-end alarm is pending; with
        // no schedule or no end time nothing new is set.
        final PendingIntent intent = createPeriodEndPendingIntent();

        alarmManager.cancel(intent);

        CLog.d("FleetScheduleManager", "setAlarm " + schedule);
        if (schedule != null) {
            if (schedule.endTime != null) {
                long now = Clock.now();
                // The delay runs to 5 seconds past the end, e.g. an end 60 s away gives 65000 ms;
                // an end more than 5 s in the past gives a negative value and no alarm.
                final long time = schedule.endTime.getTime() - now + 5000; // 5 s after the end time
                if (time < 0) {
                    CLog.w("FleetScheduleManager", "Cannot set alarm in the past " + time);
                    return;
                }

                // The wall-clock delay is added to elapsedRealtime, so later changes to the device
                // clock do not move the alarm; ELAPSED_REALTIME does not wake a sleeping device,
                // so delivery can wait until it wakes.
                final long fireTime = SystemClock.elapsedRealtime() + time;

                alarmManager.set(AlarmManager.ELAPSED_REALTIME, fireTime, intent);
            }
        }
    }
}
