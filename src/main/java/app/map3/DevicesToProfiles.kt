/*
 * Turns a device list into the profiles owning the listed udids. It filters the devices, collects
 * their profile ids into a set, then filters the profile service's list with ProfileListFilter.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Device
import java.util.stream.Collectors

class DevicesToProfiles(
	val tracker: LocationTracker,
	val udids: List<String>): io.reactivex.rxjava3.functions.Function<List<Device>, kotlin.Any> {

	override fun apply(devices: List<Device>): kotlin.Any {
		val udidFilter = DeviceUdidFilter(udids)
		val profileIds = devices.stream()
			.filter { udidFilter(it) }
			.map { DeviceToProfile(it) }
			.collect(Collectors.toSet())
		return tracker.profileService.getProfileList().map(ProfileListFilter(profileIds))
	}
}
