/*
 * Orders devices by the wrapped comparator and breaks ties by registration date, earlier dates
 * first.
 */
package app.profile.devices

import com.dallenia.safepath.family.core.data.model.Device
import java.util.Comparator

class DeviceNameDateComparator(private val deviceComparator: Comparator<Device>) : Comparator<Device> {

    override fun compare(d1: Device, d2: Device): Int {
        val comparedName = deviceComparator.compare(d1, d2)

        // compareValues puts a null date before any non-null one.
        return if (comparedName == 0) {
            compareValues(d1.registrationDate, d2.registrationDate)
        } else {
            comparedName
        }
    }
}
