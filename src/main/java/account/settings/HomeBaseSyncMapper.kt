package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.data.model.Device
import dr.b_2
import fr.k_2
import kr.f_2

class HomeBaseSyncMapper(private val activity: AccountSettingsActivity) : k_2<Device, b_2> {
    override fun apply(routerDevice: Device): b_2 {
        // Only debug mode schedules a verification, with a delay of 0L; otherwise f_2.a is
        // returned.
        return if (AccountSettingsActivity.debugMode) {
            activity.scheduleVerification(0L)
        } else {
            f_2.a
        }
    }
}
