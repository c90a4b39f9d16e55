/*
 * Applies a payload captured at construction to each accepted item, chosen by kind. Depending on
 * kind it sets a device's profile id, stores an alarm or a reminder in a device's data map keyed
 * by id, or adds an action string to an IntentFilter. The payload and the accepted item must match
 * the casts for the kind, or a ClassCastException follows.
 */
package app.profile;

import android.content.IntentFilter;

import app.delta.UtilHelpers;

import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.Profile;
import com.dallenia.safepath.family.core.data.model.Reminder;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;

import java.util.Map;
import java.util.function.Consumer;

public final class ProfileDeviceConsumer implements Consumer {
    /**
     * Profile, Alarm, Reminder or IntentFilter, depending on kind; typed as Object so one class
     * covers all four cases.
     */
    public final Object payload;
    /**
     * 0 means profile, 1 alarm, 2 reminder, and any other value IntentFilter.
     */
    public final int kind;

    @Override
    public final void accept(Object o) {
        switch (this.kind) {
            case 0:
                Profile profile = (Profile) this.payload;
                Device device = (Device) o;
                UtilHelpers.checkParameterNotNull(profile, "$profile");
                // The device keeps only the profile's id, not the Profile object.
                device.setProfile(profile.getId());
                return;
            case 1:
                Alarm alarm = (Alarm) this.payload;
                Device alarmDevice = (Device) o;
                UtilHelpers.checkParameterNotNull(alarm, "$alarm");
                Map<String, Alarm> alarms = alarmDevice.getData(SingleDeviceData.class).getAlarms();
                UtilHelpers.throwNpeWithFormattedMessage(alarms, "it.getData(SingleDeviceData::class.java).alarms");
                // put replaces any alarm already stored under the same id, so a repeated alarm
                // updates its entry instead of adding a second one.
                alarms.put(alarm.getId(), alarm);
                return;
            case 2:
                // Same keyed put as the alarm case: a reminder whose id already exists overwrites
                // the old entry.
                Reminder reminder = (Reminder) this.payload;
                ((Device) o).getData(SingleDeviceData.class)
                        .getReminders().put(reminder.getId(), reminder);
                return;
            // Any kind from 3 up, or a negative one, treats the payload as an IntentFilter and the
            // item as an action name.
            default:
                ((IntentFilter) this.payload).addAction((String) o);
        }
    }

    public ProfileDeviceConsumer(Object obj, int i) {
        this.kind = i;
        this.payload = obj;
    }
}
