/*
 * A predicate that passes a device only when its udid appears in udids; an empty list passes none.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Device

class DeviceUdidFilter(val udids: List<String>) : (Device) -> Boolean {

	override fun invoke(device: Device): Boolean {
		return udids.contains(device.udid)
	}
}
