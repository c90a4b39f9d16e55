/*
 * Turns a carrier-not-supported error into an empty usage holder marked as a non-carrier device,
 * so an Rx error-recovery step emits a value instead of failing.
 */
package syvitix

import com.dallenia.safepath.family.core.data.model.CarrierDeviceStatus
import com.dallenia.safepath.family.core.data.model.syvitix.EmptyUsageDataHolder
import com.dallenia.safepath.family.core.data.repository.CarrierNotSupportedException

object CarrierNotSupportedFallback : io.reactivex.rxjava3.functions.Function<Throwable, EmptyUsageDataHolder> {
    override fun apply(t: Throwable): EmptyUsageDataHolder =
        when (t) {
            is CarrierNotSupportedException -> EmptyUsageDataHolder(CarrierDeviceStatus.NotCarrierDevice)
            else -> throw t
        }
}
