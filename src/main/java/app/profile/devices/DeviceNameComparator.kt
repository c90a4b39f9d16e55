/*
 * Orders devices by name without regard to case, lowercasing both names in the default locale
 * before comparing them.
 */
package app.profile.devices

import com.dallenia.safepath.family.core.data.model.Device
import java.util.Comparator
import java.util.Locale

class DeviceNameComparator : Comparator<Device> {
    override fun compare(d1: Device, d2: Device): Int {
        val name1 = d1.name.lowercase(Locale.getDefault())
        val name2 = d2.name.lowercase(Locale.getDefault())

        return compareValues(name1, name2)
    }
}
