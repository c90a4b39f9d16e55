/*
 * Fills in a router device's SSID and firmware version from the circle account's hardware entry
 * whose cuuid matches the device udid, ignoring case, and then emits the device. If hardware is
 * null, empty or has no match, it runs the home profile through ProfileMapper and completes empty.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.RouterData
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount

class RouterHardwareSync(private val owner: AccountServices, private val device: Device) : io.reactivex.rxjava3.functions.Function<CircleAccount, io.reactivex.rxjava3.core.Maybe<Device>> {
    override fun apply(t: CircleAccount): io.reactivex.rxjava3.core.Maybe<Device> {
        val account = t
        if (!account.hardware.isNullOrEmpty()) {
            // When a match is found, the device is changed in place, and its data must be
            // RouterData or the cast throws ClassCastException.
            account.hardware.firstOrNull { it.cuuid.equals(device.udid, true) }?.let { hw ->
                (device.data as RouterData).ssid = hw.network.wifi.ssid
                (device.data as RouterData).firmwareVersion = hw.version.firmware
                return io.reactivex.rxjava3.core.Maybe.just<Device>(device)
            }
        }
        // No hardware matches the device: continue from the home profile
        return owner.getHomeProfile()
                .flatMapCompletable(ProfileMapper(owner))
                .andThen(io.reactivex.rxjava3.core.Maybe.empty<Device>())
    }
}
