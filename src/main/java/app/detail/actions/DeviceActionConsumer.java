/*
 * Applies one fixed change to a Device, chosen by the id given at construction, so one class can
 * serve as several callbacks. The four shared constants cover ids 0 to 3. The chosen change is
 * read from the id on every accept call, and instances keep no other data.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;
import com.dallenia.safepath.family.core.data.model.SmartPhoneData;

import java.util.function.Consumer;

/** Applies one of several fixed updates to a device, selected by id. */
public final class DeviceActionConsumer implements Consumer {
    public static final DeviceActionConsumer SET_DEFAULT = new DeviceActionConsumer(0);
    public static final DeviceActionConsumer CLEAR_SOS = new DeviceActionConsumer(1);
    public static final DeviceActionConsumer ENABLE_ALARMS = new DeviceActionConsumer(2);
    public static final DeviceActionConsumer CLEAR_SOS_FALLBACK = new DeviceActionConsumer(3);

    public final int id;

    @Override
    public final void accept(Object obj) {
        // Ids 1 and 3, and any id above 3, do the same work: they clear the last SOS time when the
        // device data is SmartPhoneData and otherwise do nothing.
        switch (this.id) {
            case 0:
                ((Device) obj).setDefault(true);
                return;
            case 1:
                Device device = (Device) obj;
                DeviceData data = device.getData();
                SmartPhoneData smartPhoneData = data instanceof SmartPhoneData ? (SmartPhoneData) data : null;
                if (smartPhoneData != null) {
                    smartPhoneData.setLastSosAt(null);
                    return;
                }
                return;
            case 2:
                Device device2 = (Device) obj;
                // Unlike the SOS cases, this asks for SmartPhoneData by class instead of testing
                // the type first.
                device2.getData(SmartPhoneData.class).setAlarmsAndRemindersEnabled(true);
                return;
            default:
                Device device3 = (Device) obj;
                DeviceData data2 = device3.getData();
                SmartPhoneData smartPhoneData2 = data2 instanceof SmartPhoneData ? (SmartPhoneData) data2 : null;
                if (smartPhoneData2 != null) {
                    smartPhoneData2.setLastSosAt(null);
                    return;
                }
                return;
        }
    }

    public DeviceActionConsumer(int id) {
        this.id = id;
    }
}
