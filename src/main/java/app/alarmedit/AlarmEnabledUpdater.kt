package app.alarmedit

import com.dallenia.safepath.family.core.data.model.Alarm
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SingleDeviceData

/**
 * Device edit run by DeviceService.observeDeviceUpdates for the alarm list's switch: the alarm
 * with the given key gets the new enabled state. The device's alarms are keyed by alarm id (held
 * either as a map by key or as a list of alarms); an unknown key changes nothing.
 */
class AlarmEnabledUpdater(private val alarmKey: String, private val enabled: Boolean) : java.util.function.Consumer<Device> {
    override fun accept(device: Device) {
        val alarms: Any? = device.getData(SingleDeviceData::class.java).alarms
        val alarm = when (alarms) {
            is Map<*, *> -> alarms[alarmKey] as Alarm?
            is List<*> -> alarms.filterIsInstance<Alarm>().firstOrNull { it.id == alarmKey }
            else -> null
        }
        alarm?.enabled = enabled
    }
}
