/*
 * Maps a Boolean "can host profile" result to carrier info: false gives a copy with status
 * NotCarrierDevice, and true returns info unchanged. Any input that is not a Boolean throws
 * ClassCastException.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.ProfileCarrierDeviceInfo
import io.reactivex.rxjava3.functions.Function

internal class CarrierStatusMapper<T, R>(
    private val info: ProfileCarrierDeviceInfo
) : Function<T, R> {
    override fun apply(t: T): R =
        (t as Boolean).let { canHostProfile ->
            if (!canHostProfile) {
                info.copy(status = CarrierDeviceStatus.NotCarrierDevice)
            } else {
                info
            }
        } as R
}
