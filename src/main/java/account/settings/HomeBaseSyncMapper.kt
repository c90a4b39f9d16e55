package account.settings

import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

class HomeBaseSyncMapper(private val activity: AccountSettingsActivity) : Function<Device, Completable> {
    override fun apply(routerDevice: Device): Completable {
        // Only debug mode schedules a verification, with a delay of 0L; otherwise CompletableEmpty.INSTANCE is
        // returned.
        return if (AccountSettingsActivity.debugMode) {
            activity.scheduleVerification(0L)
        } else {
            CompletableEmpty.INSTANCE
        }
    }
}
