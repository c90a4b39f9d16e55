/*
 * A Consumer that sets the enabled flag of one alarm, found by alarmId in a Device's
 * SingleDeviceData alarm map. If the id is not in the map, the device is left unchanged.
 */
package app.alarmedit;

import com.dallenia.safepath.family.core.data.model.Alarm;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;

import java.util.function.Consumer;

public final class AlarmEnabledSetter implements Consumer {
    public final String alarmId;
    public final boolean enabled;

    public AlarmEnabledSetter(String alarmId, boolean enabled) {
        this.alarmId = alarmId;
        this.enabled = enabled;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object obj) {
        Device device = (Device) obj;
        // Assumes the device data is SingleDeviceData and that getAlarms returns a map.
        SingleDeviceData singleDeviceData = (SingleDeviceData) device.getData(SingleDeviceData.class);
        String str = this.alarmId;
        Alarm alarm = (Alarm) singleDeviceData.getAlarms().get(str);
        if (alarm != null) {
            alarm.setEnabled(this.enabled);
        }
    }
}
