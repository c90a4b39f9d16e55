package mapper

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.PhoneNumberData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Keeps the profile's devices that carry a phone number: carrier usage exists only for those.
 */
class ProfileDevicesMapper : Function<List<Device>, Single<List<Device>>> {
    override fun apply(devices: List<Device>): Single<List<Device>> =
        Single.just(devices.filter { (it.data as? PhoneNumberData)?.phoneNumber != null })

    companion object {
        /** Stateless, so one instance serves every caller. */
        @JvmField
        val INSTANCE = ProfileDevicesMapper()
    }
}
