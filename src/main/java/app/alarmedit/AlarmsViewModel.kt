package app.alarmedit

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.model.Alarm
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.service.DeviceService
import java.io.Serializable

/**
 * [ViewModel] class for [AlarmsFragment].
 */
class AlarmsViewModel(@JvmField val deviceService: DeviceService) : ViewModel() {

    /**
     * Class used to order a list of entries of String Alarms.
     *
     * It sorts by the alarm's defined time.
     */
    class AlarmTimeComparator : Serializable, Comparator<Map.Entry<String, Alarm>> {
        /**
         * Orders by the alarm's time only, ascending; the map key is ignored, so two alarms with
         * equal times compare as equal.
         */
        override fun compare(alarm1: Map.Entry<String, Alarm>, alarm2: Map.Entry<String, Alarm>): Int =
            compareValues(alarm1.value.time, alarm2.value.time)
    }

    /**
     * Get the alarms for a child.
     *
     * @param deviceUdid to get the alarms of
     *
     * @return the alarms of the device by their key, or an empty [Map] if the device or its alarms are missing.
     */
    fun getAlarms(deviceUdid: String): Map<String, Alarm> {
        // A device the service does not know yields an empty map instead of an error.
        val device = deviceService.get(deviceUdid) ?: return emptyMap()
        // Alarms absent from the device data also give an empty map, so callers only test for
        // emptiness.
        return device.getData(SingleDeviceData::class.java).alarms ?: emptyMap()
    }

}
