/*
 * Reacts to a change of the exact alarm permission: when exact alarms can now be scheduled, it
 * loads this phone's device record and patches it to enable alarms and reminders.
 */
package com.dallenia.safepath.family.core.broadcast;

import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import app.detail.actions.DeviceActionConsumer;
import app.receiver.BaseAppReceiver;
import app.resources4.BaseApplication;
import com.dallenia.safepath.family.core.data.service.DeviceService;
import timber.log.Timber;

/**
 * The "alarms and reminders" (exact alarm) permission changed: once it is granted, this phone's own
 * device record is patched with alarms and reminders enabled (DeviceActionConsumer.ENABLE_ALARMS).
 */
public class AlarmsAndRemindersPermissionGrantedReceiver extends BaseAppReceiver {

    @Override
    @SuppressWarnings("unchecked")
    public final void onReceive(Context context, Intent intent) {
        // The permission and its broadcast exist only from Android 12 (S) on; any other action is
        // ignored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S
                || !AlarmManager.ACTION_SCHEDULE_EXACT_ALARM_PERMISSION_STATE_CHANGED.equals(intent.getAction())) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // A revoked permission sends this broadcast too, so nothing is sent unless exact alarms
        // can be scheduled right now.
        if (alarmManager == null || !alarmManager.canScheduleExactAlarms()) {
            return;
        }
        // goAsync keeps the broadcast alive after onReceive returns; doFinally finishes it whether
        // the update completes, finds nothing or fails.
        PendingResult pending = goAsync();
        DeviceService deviceService = BaseApplication.instance.component.deviceServiceProvider.get();
        deviceService.getAsync()
                .flatMapMaybe(device -> deviceService.updateDevice(device.getUdid(), DeviceActionConsumer.ENABLE_ALARMS))
                .ignoreElement()
                .doFinally(pending::finish)
                .subscribe(() -> { }, Timber::w);
    }
}
