/*
 * Maps a device list to a Single that counts today's phone activity for the device chosen by
 * getDefaultDevice. Today runs from local midnight to one second before the next midnight, in the
 * system time zone. An empty list or no default device gives Single.just(-1).
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileViewModel
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import java.time.LocalDate
import java.time.ZoneId

internal class TodayEventsLoader<T, R>(
    private val activity: ProfileViewModel
) : Function<T, R> {
    override fun apply(devices: T): R = devices.let {
        (it as List<Device>).let { devices ->
            activity.analyticsTracker.getDefaultDevice(devices)
                ?.takeIf { devices.size != 0 }
                ?.let { device ->
                    activity.accountService.countPhoneActivity(
                        device.udid,
                        LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toInstant(),
                        LocalDate.now().atStartOfDay(ZoneId.systemDefault()).plusDays(1).minusSeconds(1).toInstant()
                    )
                }
                ?: Single.just(-1)
        }
    } as R
}
