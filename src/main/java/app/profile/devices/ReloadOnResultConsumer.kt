package app.profile.devices

import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import er.c_2
import fr.e_2

class ReloadOnResultConsumer(private val activity: ProfileDevicesActivity) : e_2<c_2> {
    /**
     * The emitted value is ignored; any result only turns on loading.
     */
    override fun accept(u: c_2) {
        activity.setLoadingVisible(true, null)
    }
}
