/*
 * Maps an emitted device list to a pair of this profile's id and the number of devices whose
 * status is CONFIRMED; every input must be a device list.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceStatus
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class ProfileDeviceCounter<T, R>(private val profile: Profile) : Function<T, R> {
    override fun apply(list: T): R {
        return Pair(
            profile.id,
            (list as List<Device>).count { it.status === DeviceStatus.CONFIRMED }
        ) as R
    }
}
