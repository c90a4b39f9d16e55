/*
 * Rx function that renames a device in its profile and saves it. It finds the profile's device
 * entry whose id equals the device's udid, swaps in a renamed copy, then returns a Completable
 * over the fetchProfile call with the patch. A null or empty list, or no match, returns a failing
 * Completable.
 */
package app.detail.actions

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile

class DeviceNameUpdater<T, R>(private val name: String,
                              private val services: DeviceServices,
                              private val device: Device) : io.reactivex.rxjava3.functions.Function<Pair<Profile, Device>, Any> {

    override fun apply(input: Pair<Profile, Device>): Any {
        if (input.first.data.devices?.isNotEmpty() == true) {
            val indexOfRemovedDevice = input.first.data.devices.indexOfFirst { it.id == device.udid }
            if (indexOfRemovedDevice < 0) return io.reactivex.rxjava3.core.Completable.error(Exception("illegal state - modifying name of not existing device"))
            // The list is changed in place, so the Profile in the pair already carries the new
            // name when the patch is built from it.
            input.first.data.devices[indexOfRemovedDevice] = input.first.data.devices[indexOfRemovedDevice].copy(name = name)

            val maybe = services.profileService.fetchProfile(device.profile, PatchUtils.createPatch(input.first, input.second, true))
            return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(maybe)
        }

        return io.reactivex.rxjava3.core.Completable.error(Exception("illegal state - modifying name of not existing device"))
    }
}
