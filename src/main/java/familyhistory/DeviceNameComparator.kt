/*
 * Orders devices by name in natural string order; a null name sorts first.
 */
package familyhistory

import com.dallenia.safepath.family.core.data.model.Device

class DeviceNameComparator: Comparator<Device> {
    override fun compare(device: Device, device1: Device): Int {
        return compareValues(device.name, device1.name)
    }
}
