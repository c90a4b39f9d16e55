package app.profile

import com.dallenia.safepath.family.core.activity.profile.DeviceLocationActivity
import com.dallenia.safepath.family.core.data.model.DeviceLocationStatus
import fr.e_2

internal class LocatingStatusSetter<T>(
    private val activity: DeviceLocationActivity
) : e_2<T> {
    /**
     * The emitted value is ignored. Every emission sets LOCATING.
     */
    override fun accept(t: T) =
        activity.updateStatus(DeviceLocationStatus.LOCATING)
}
