/*
 * Maps a device to its profile id, which may be null.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Device

object DeviceToProfile : (Device) -> Long? {

	override fun invoke(device: Device): Long? {
		return device.profile
	}
}
