/*
 * Rx Function that maps the location-plan flag to a Single emitting true when a smartphone device
 * reports push notifications off, and false otherwise.
 */
package app.common2

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PushNotificationCheck(val device: Device, val helper: DevicePermissionHelper) :
    Function<Any?, Any?> {
    override fun apply(t: Any?): Any? {
        val hasLocationPlan = t as Boolean
        return if (hasLocationPlan && device.data is SmartPhoneData) {
            val permissions: MutableMap<PermissionFlag, Boolean?> = mutableMapOf()
            val smartPhoneData = device.data as SmartPhoneData
            permissions.put(
                PermissionFlag.PUSH_NOTIFICATION,
                smartPhoneData.isPushNotificationsEnabled
            )
            // A null push value makes !! throw NullPointerException; a false value leaves one
            // entry, so the Single emits true.
            val missingPermissions = permissions.filterNot { it.value!! }
            Single.just(!missingPermissions.isEmpty())
        } else {
            Single.just(false)
        }
    }
}
