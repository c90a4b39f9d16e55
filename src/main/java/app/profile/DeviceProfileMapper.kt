/*
 * Turns each device into a Completable for a flat-map: the device is located through the owning
 * DeviceLocationManager only when its deviceLocationUtils allow sharing, so the other devices
 * complete at once without work.
 */
package app.profile

import com.dallenia.safepath.family.core.data.model.Device

class DeviceProfileMapper(val owner: DeviceLocationManager) : io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Completable> {
    override fun apply(device: Device): io.reactivex.rxjava3.core.Completable {
        // Devices that cannot be located map to io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE instead of locateDevice.
        return if (this.owner.deviceLocationUtils.isLocationSharingAllowed(device)) this.owner.locateDevice(device) else io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
    }
}
