/*
 * Maps each device to its udid paired with a flag from the price plan service for that device's
 * type.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.data.model.Device

class DeviceStatusMapper(val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Function<Device, Pair<String, Boolean>> {

    override fun apply(device: Device): Pair<String, Boolean> {
        val firstValue = device.udid
        val interactor = container.profileInteractor
        // Each blockingGet blocks the calling thread until its Single emits, and any error from it
        // is thrown out of apply. Because && short-circuits, the location query is skipped when
        // the plan is not single-device.
        val secondValue = interactor.pricePlanService.isSingleDevicePlan(device.type).blockingGet() &&
                interactor.pricePlanService.allowsSingleDeviceLocation(device.type).blockingGet()

        return Pair(firstValue, secondValue)
    }
}
