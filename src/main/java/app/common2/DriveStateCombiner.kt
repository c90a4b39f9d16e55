/*
 * Merges two boolean inputs into one answer: is any tracked permission flag switched off? When
 * both inputs are true, it first adds the device's physical-activity permission states to the
 * shared map.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.functions.BiFunction

internal class DriveStateCombiner(private val source: DevicePermissionHelper, private val device: Device, private val driveStates: MutableMap<PermissionFlag, Boolean?>) : BiFunction<Boolean, Boolean, Boolean> {

    override fun apply(first: Boolean, second: Boolean) = (first && second).also {
        // Stores the combined flag in a static field on DevicePermissionHelper before the map
        // check.
        DevicePermissionHelper.physicalActivityEnabled = it
        if (it) driveStates.putAll(source.physicalActivityPermissions(device))
    }.let {
        driveStates.filter { !it.value!! }.isNotEmpty()
    }
}
