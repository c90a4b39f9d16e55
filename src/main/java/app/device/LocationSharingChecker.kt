/*
 * Decides whether a device may share location by combining its type, its location-sharing flag and
 * a plan-limit lookup.
 */
package app.device

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import com.dallenia.safepath.family.core.data.service.DevicePlanLimits

class LocationSharingChecker(val pricePlanService: DevicePlanLimits) {

    /**
     * The && chain short-circuits, so the plan lookup, which blocks the calling thread through
     * blockingGet, runs only when the type and flag checks pass.
     */
    fun isLocationSharingAllowed(device: Device): Boolean {
        return device.type == DeviceType.FeaturePhone &&
            device.getData(SmartPhoneData::class.java).isShareLocationEnabled &&
            pricePlanService.hasBatteryFeature(device.type).blockingGet()
    }
}
