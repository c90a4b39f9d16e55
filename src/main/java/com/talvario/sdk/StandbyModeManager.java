package com.talvario.sdk;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvario.sdk.tuple.DeviceEvent;
import com.talvario.sdk.tuple.DeviceEventTuple;
import com.talvario.sdk.tuple.StartStopTuple;
import com.talvario.sdk.types.DriveDetectorType;
import com.talvario.sdk.types.DriveStartStopMethod;
import com.talvario.sdk.types.ServiceNotificationType;
import com.talvario.sdk.util.Sp;

import java.util.HashMap;

/**
 * Manages standby mode state.
 */
public class StandbyModeManager {
    private static final String TAG = "StandbyModeManager";

    @Nullable private static StandbyModeManager instance;  // singleton instance
    @NonNull
    private final CoreEnv env;
    @NonNull private final ServiceNotifier notifier;

    public StandbyModeManager(@NonNull CoreEnv env, @NonNull ServiceNotifier notifier) {
        this.env = env;
        this.notifier = notifier;
        // If the stored end time is more than 10 s in the past, the wakeup alarm was missed, so
        // standby is cleared here. Example: wakeupAt=1,000,000 and now=1,015,000 is 15 s late and
        // clears it; now=1,005,000 leaves it for the alarm.
        long wakeupAt = getStandbyEndTime();
        long now = System.currentTimeMillis();

        // still in standby, but the wakeup alarm did not fire
        if (wakeupAt > 0 && (now-10000L) > wakeupAt) {
            CLog.w(TAG, "Missed our wakeup alarm was="+wakeupAt+" now="+now);
            // This clears through the manual path, so it records a STANDBY_OFF "manual" event,
            // cancels the notification and alarm, and bootstraps BgTripReceiver.
            setStandbyMinutes(0);
        }
    }

    /** Cancels any pending standby alarm and, if {@code expectAt} is positive, sets a new one for that time. */
    private void scheduleAlarm(long expectAt) {
        AlarmManager alarmManager = (AlarmManager) env.getContext().getSystemService(Context.ALARM_SERVICE);
        if (alarmManager == null) {
            CLog.e(TAG, "Alarm manager does not exist");
            return;
        }

        Intent intent = new Intent(env.getContext(), StandbyModeReceiver.class);
        intent.setAction("com.talvario.action.ACTION_STANDBY_MODE_ENDED");
        // The same intent and request code 0 are used for setting and clearing, so the cancel
        // below matches an alarm set by an earlier call.
        int flags = PendingIntent.FLAG_CANCEL_CURRENT;
        // Android S and later require the mutability to be specified
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        PendingIntent pendingIntent = PendingIntent.getBroadcast(env.getContext(), 0, intent, flags);

        alarmManager.cancel(pendingIntent);
        if (expectAt > 0) {
            CLog.i(TAG, "setAlarm for " + expectAt);
            // RTC does not wake the device, and set() may be delivered late. The constructor's
            // missed-alarm check covers a late delivery.
            alarmManager.set(AlarmManager.RTC, expectAt, pendingIntent);
        } else {
            CLog.i(TAG, "cleared alarm (if one existed)");
        }
    }

    /** Returns singleton. */
    public synchronized static StandbyModeManager get(Context context) {
        if (instance == null) {
            // The init check runs only when the singleton is first created.
            Sdk.throwIfNotInitialized();
            instance = new StandbyModeManager(new DefaultCoreEnv(context), ServiceNotifier.get(context));
        }
        return instance;
    }

    /**
     * Exits standby mode when the standby period has ended.
     */
    public void exitStandby() {
        long now = System.currentTimeMillis();

        // check that we think we are in standby.
        long supposedToExitAt = env.getSp().getLong("com.talvario.drivewell.PREF_STANDBY_END_TIME", 0);
        CLog.i(TAG, "exiting standby mode at " + now + ", supposed to exit at " + supposedToExitAt);
        if (supposedToExitAt == 0) {
            CLog.w(TAG, "recordExit: did not think we were in standby mode");
        }
        // clear the preference even if supposedToExitAt=0
        env.getSp().edit().remove("com.talvario.drivewell.PREF_STANDBY_END_TIME").apply();
        // An alarm-driven exit is recorded as "automatic" and has no end_ts.
        DeviceEventTuple tuple = buildEventTuple(DeviceEvent.STANDBY_OFF, "automatic", null);
        env.getEventsManager().record(tuple);

        notifier.cancelNotification(ServiceNotificationType.STANDBY_MODE);  // clear
        env.getLocalBroadcastManager().sendBroadcast(new Intent("com.talvario.action.ACTION_NOTIFY_LISTENER"));
    }

    /**
     * Enters standby mode for {@param standbyMinutes} minutes.
     * @param standbyMinutes the number of minutes to stay in standby mode. Specify 0 to clear standby mode.
     *
     * If a trip is in progress and the phone-only drive detector is active, the trip is stopped.
     * Afterwards BgTripReceiver is bootstrapped again.
     */
    public void setStandbyMinutes(int standbyMinutes) {
        CLog.i(TAG, "setStandbyMinutes duration="+standbyMinutes);

        DeviceEventTuple tuple = null;
        if (standbyMinutes > 0) {
            // The long cast keeps the product from overflowing int above about 35,791 minutes.
            // Example: 30 minutes gives now + 1,800,000 ms.
            long endAt = Clock.now() + 60000L * (long) standbyMinutes;
            env.getSp().edit().putLong("com.talvario.drivewell.PREF_STANDBY_END_TIME", Long.valueOf(endAt)).apply();

            notifier.showNotification(ServiceNotificationType.STANDBY_MODE, standbyMinutes);
            scheduleAlarm(endAt);

            // Only the phone-only detector gets a STANDBY stop broadcast. Other detectors keep
            // their trip and only log.
            if (CmtService.isInDrive()) {
                // only the phone-only detector gets its trip ended here
                DriveDetectorType dd = env.getConfiguration().getActiveDriveDetector();
                if (dd == DriveDetectorType.PHONE_ONLY) {
                    // stop the current trip with the STANDBY stop method
                    StartStopTuple tuple2 = StartStopTuple.getStop(DriveStartStopMethod.STANDBY);
                    Intent intent = new Intent("com.talvario.action.START_STOP_CHANGE");
                    intent.putExtra("com.talvario.extra.START_STOP_CHANGE", tuple2);
                    env.getLocalBroadcastManager().sendBroadcast(intent);
                } else {
                    String message = "setStandbyMinutes not ending trip because "+dd+" drive detector";
                    CLog.w(TAG, message);
                }
            }
            tuple = buildEventTuple(DeviceEvent.STANDBY_ON, "manual", endAt);
        } else {
            // STANDBY_OFF is recorded only if an end time was stored. The notification and alarm
            // are cleared either way.
            if (env.getSp().contains("com.talvario.drivewell.PREF_STANDBY_END_TIME")) {
                env.getSp().edit().remove("com.talvario.drivewell.PREF_STANDBY_END_TIME").apply();
                tuple = buildEventTuple(DeviceEvent.STANDBY_OFF, "manual", null);
            }
            notifier.cancelNotification(ServiceNotificationType.STANDBY_MODE);  // clear
            scheduleAlarm(0);
        }
        if (tuple != null) env.getEventsManager().record(tuple);
        // This runs on both the enter and clear paths, after the preference has been updated.
        BgTripReceiver.bootstrap(TAG, env.getContext());

        env.getLocalBroadcastManager().sendBroadcast(new Intent("com.talvario.action.ACTION_NOTIFY_LISTENER"));
    }

    @NonNull
    public DeviceEventTuple buildEventTuple(@NonNull DeviceEvent event, @NonNull String method, @Nullable Long endedAt) {
        HashMap<String,Object> metadata = new HashMap<>();
        metadata.put("method", method);
        if (endedAt != null) {
            metadata.put("end_ts", endedAt);
        }
        return new DeviceEventTuple(event, metadata);
    }

    /** Clears the standby alarm when the device is de-registered. */
    public void deregisterDevice() {
        CLog.d(TAG, "deregisterDevice");
        // Only the alarm is cleared. The stored end time and the notification stay as they are.
        scheduleAlarm(0);
    }

    /** Returns the epoch time at which standby mode ends, or 0 if not in standby mode. */
    public long getStandbyEndTime() {
        // Returns 0 when the key is absent.
        return Sp.get().getLong("com.talvario.drivewell.PREF_STANDBY_END_TIME", 0);
    }

    /** Returns if we are in standby mode. */
    public boolean isInStandby() {
        // This tests presence, not value, so an end time in the past still counts as standby until
        // it is removed.
        return Sp.get().contains("com.talvario.drivewell.PREF_STANDBY_END_TIME");
    }
}
