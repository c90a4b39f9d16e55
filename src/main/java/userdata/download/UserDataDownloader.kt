package userdata.download

import com.dallenia.safepath.family.core.data.service.AccountService2
import com.tbruyelle.rxpermissions3.RxPermissions
import app.bootstrap.AppPermissions
import dagger.Lazy
import app.device.SchedulerProvider

/**
 * Holds the dependencies and the file name used to download the user's personal information.
 */
class UserDataDownloader(
    val rxPermissions: Lazy<RxPermissions>,
    val runtimePermissionsManager: AppPermissions,
    val accountService: AccountService2,
    val schedulerProvider: SchedulerProvider
) {
    /**
     * A fixed name read by both save functions, so every download targets the same file name.
     */
    val fileName: String = "userData.html"
}
