package homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseConnectHotspotActivity
import io.reactivex.rxjava3.functions.Function
import timber.log.Timber

/**
 * Passes on whether the found home base needs a firmware upgrade, logging the answer.
 */
class FirmwareUpgradeMapper(private val activity: HomeBaseConnectHotspotActivity) : Function<Boolean, Boolean> {
    override fun apply(upgradeAvailable: Boolean): Boolean {
        Timber.i("firmware upgrade available=%s", upgradeAvailable)
        return upgradeAvailable
    }
}
