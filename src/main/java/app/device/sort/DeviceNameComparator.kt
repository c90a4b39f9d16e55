/*
 * Orders devices by name alphabetically, ignoring differences in letter case.
 */
package app.device.sort

import com.dallenia.safepath.family.core.data.model.Device

object DeviceNameComparator : Comparator<Device> {
    override fun compare(o1: Device?, o2: Device?): Int {
        return String.CASE_INSENSITIVE_ORDER.compare(o1?.name, o2?.name)
    }
}
