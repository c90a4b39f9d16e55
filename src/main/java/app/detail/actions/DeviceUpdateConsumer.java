/*
 * Carries one string and an id that picks which edit the string drives on a Device: renaming it,
 * or removing a contact, an alarm or a reminder keyed by that string. Both values are fixed at
 * construction, so each instance always performs the same edit on whatever device it is given.
 */
package app.detail.actions;

import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceData;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.SubDevice;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;

import java.util.Map;
import java.util.function.Consumer;


/**
 * A consumer for updating a device.
 */
public final class DeviceUpdateConsumer implements Consumer {
    public final int id;
    public final String update;

    @Override
    public final void accept(Object obj) {
        // Ids 0 and 3 both rename the device, but only id 0 null-checks the name first. Any id
        // above 3 falls through to reminder removal.
        switch (this.id) {
            case 0:
                String str = this.update;
                Device device = (Device) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "$newName");
                device.setName(str);
                return;
            case 1:
                String str2 = this.update;
                Device device2 = (Device) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "$contactId");
                DeviceData data = device2.getData();
                // Each cast step yields null on a mismatch, so a device without single-device
                // data, a sub-device that is not wearable, or a missing contact map ends the edit
                // without any change.
                SingleDeviceData singleDeviceData = null;
                if (data instanceof SingleDeviceData) {
                    singleDeviceData = (SingleDeviceData) data;
                }
                SubDevice subDevice = singleDeviceData != null ? singleDeviceData.getDevice() : null;
                WearableSubDevice wearableSubDevice = subDevice instanceof WearableSubDevice ? (WearableSubDevice) subDevice : null;
                if (wearableSubDevice == null) {
                    return;
                }
                Map<String, Contact> contacts = wearableSubDevice.getContacts();
                if (contacts == null) {
                    return;
                }
                // Map.remove leaves the map unchanged when no contact is stored under this id.
                Contact contact = contacts.remove(str2);
                return;
            case 2:
                String str3 = this.update;
                Device device3 = (Device) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str3, "$alarmId");

                // There is no type check here, unlike the contact case. The alarm map is keyed by
                // the alarm id, and a missing key leaves it unchanged.
                device3.getData(SingleDeviceData.class).getAlarms().remove(str3);
                return;
            case 3:
                String str4 = this.update;
                Device device4 = (Device) obj;

                device4.setName(str4);
                return;
            default:
                String str5 = this.update;
                Device device5 = (Device) obj;

                // Removes by key in the same way as the alarm case, but from the reminder map.
                device5.getData(SingleDeviceData.class).getReminders().remove(str5);
                return;
        }
    }

    public DeviceUpdateConsumer(String str, int i) {
        this.id = i;
        this.update = str;
    }
}
