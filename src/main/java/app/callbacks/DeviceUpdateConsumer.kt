/*
 * Applies one of several edits to a Device, chosen by valueType, and casts value1 and value2 to
 * whatever that branch needs. Type 0 adds a contact through DeviceRepository2, and type 1 sets the
 * router SSID and firmware. Type 2 runs a callback on one alarm, and type 3 copies a tracker
 * profile from an EditTrackerFragment. Any other type sets the image URL and then passes the
 * device to another Consumer.
 */
package app.callbacks

import app.family.wearable.EditTrackerFragment
import com.dallenia.safepath.family.core.data.model.Alarm
import com.dallenia.safepath.family.core.data.model.Contact
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.FileUrl
import com.dallenia.safepath.family.core.data.model.RouterData
import com.dallenia.safepath.family.core.data.model.SingleDeviceData
import com.dallenia.safepath.family.core.data.model.TrackerSubDevice
import com.dallenia.safepath.homebase.data.model.Version
import java.util.function.Consumer

class DeviceUpdateConsumer constructor(
  val value1: Any?,
  val value2: Any?,
  val valueType: Int
) : Consumer<Device> {
  override fun accept(device: com.dallenia.safepath.family.core.data.model.Device) {
    // If valueType doesn't fit the values passed in, the first cast fails with ClassCastException.
    when(valueType)
    {
      0-> {
        val repo: DeviceRepository2 = value1 as DeviceRepository2
        val contact: Contact = value2 as Contact
        repo.addContact(device, contact)
      }
      1-> {
        // A null ssid is written to the router data as null.
        val ssid: String? = value1 as String?
        val versionInfo: Version = value2 as Version
        val data = device.data as RouterData
        data.ssid =(ssid)
        data.firmwareVersion =(versionInfo.firmware)
      }
      2-> {
        val alarmId: String = value1 as String
        @Suppress("UNCHECKED_CAST")
        val task: (Alarm) -> Unit = value2 as (Alarm) -> Unit
        // An alarmId missing from the map skips the task without error.
        val alarm = device.getData(SingleDeviceData::class.java)
            .alarms[alarmId] as Alarm?
        if (alarm != null) task(alarm)
      }
      3-> {
        val fragment: EditTrackerFragment = value1 as EditTrackerFragment
        val name: String? = value2 as String?
        device.name =(name)
        val tracker = device.getData(SingleDeviceData::class.java).device as TrackerSubDevice
        // Every tracker setting comes from fragment.profile, and a device without a
        // TrackerSubDevice makes the earlier cast throw.
        tracker.setProfile(fragment.profile.getId())
        tracker.setEnterGeofenceUpdatePeriod(fragment.profile.getEnterGeofenceUpdatePeriod())
        tracker.setExitGeofenceUpdatePeriod(fragment.profile.getExitGeofenceUpdatePeriod())
        tracker.setLightSensorEnabled(fragment.profile.isLightSensorEnabled())
        tracker.setContinuousLocationEnabled(fragment.profile.isContinuousLocationEnabled())
      }
      else->{
        val imageInfo: FileUrl = value1 as FileUrl
        @Suppress("UNCHECKED_CAST")
        val task: Consumer<Device> = value2 as Consumer<Device>
        device.imageUrl=(imageInfo.getUrl())

        // The downstream consumer receives the device after imageUrl has been set.
        task.accept(device)
      }
    }
  }
}
