/*
 * Gives the change-password screen a minimum password length and an Rx Completable for the server
 * call, with threads picked by the injected SchedulerProvider.
 */
package app.changepassword

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AuthService

class ChangePasswordViewModel(
    private val accountService: AccountService2,
    private val authService: AuthService,
    private var clientConfigurationService: AppSettings,
    private var schedulerProvider: SchedulerProvider
) : ViewModel() {
    /**
     * This is a getter, so the configuration service is read again on every access and the value
     * is never cached.
     */
    val minPasswordLength: Int
        get() = clientConfigurationService.getMaxChildren()

    /** Sends the change to the server (PUT api/auth/password/set), completing on the main thread. */
    fun changePassword(oldPassword: String, newPassword: String): io.reactivex.rxjava3.core.Completable =
        authService.changePassword(oldPassword, newPassword)
            .subscribeOn(schedulerProvider.ioScheduler())
            .observeOn(schedulerProvider.mainThreadScheduler())
}
