/*
 * Holds one Device reference, replaceable through the public field.
 */
package app.events;

import com.dallenia.safepath.family.core.data.model.Device;

public final class DeviceHolder {
    
    public Device device;
    
    public DeviceHolder(Device device) {
        this.device = device;
    }
}
