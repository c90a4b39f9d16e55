/*
 * Rx consumer that ignores each emitted value and sets the DeviceLocationActivity status to
 * LOCATING.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity
import com.dallenia.safepath.family.core.data.model.DeviceLocationStatus
import io.reactivex.rxjava3.functions.Consumer

internal class LocatingStatusSetter<T>(
    private val activity: DeviceLocationActivity
) : Consumer<T> {
    override fun accept(t: T) =
        activity.updateStatus(DeviceLocationStatus.LOCATING)
}
