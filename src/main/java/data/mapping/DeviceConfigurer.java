/*
 * Consumer that stamps a Device with the captured name and, for wearables, replaces the device's
 * data. The name is set on every call. Only for DeviceType.Wearable does it build a
 * WearableSubDevice whose contact map holds exactly the captured contact, keyed by its id, and
 * wrap it in SingleDeviceData. Devices of any other type keep their existing data.
 */
package data.mapping;

import com.dallenia.safepath.family.core.data.model.Contact;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.SingleDeviceData;
import com.dallenia.safepath.family.core.data.model.WearableSubDevice;

import java.util.Collections;
import java.util.function.Consumer;

public final class DeviceConfigurer implements Consumer {

    public final String name;
    public final DeviceType type;
    public final Contact contact;

    public DeviceConfigurer(String name, DeviceType type, Contact contact) {
        this.name = name;
        this.type = type;
        this.contact = contact;
    }

    @Override public final void accept( Object o) {
        // The argument must be a Device; any other object throws ClassCastException.
        Device device = (Device) o;
        // Set device name
        device.setName(name);
        if (type == DeviceType.Wearable) {
            // Set Wearable data
            WearableSubDevice wearable = new WearableSubDevice();
            wearable.setType(DeviceType.Wearable);
            // contact must be non-null for wearables, since getId() is called on it.
            // Collections.singletonMap gives a one-entry map that cannot be modified.
            wearable.setContacts(Collections.singletonMap(contact.getId(), contact));

            SingleDeviceData data = new SingleDeviceData();
            data.setDevice(wearable);
            device.setData(data);
        }
    }
}
