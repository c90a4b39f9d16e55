/*
 * View model holding what a password check needs: account lookup, authentication, app settings,
 * and the schedulers validatePassword uses to run work on I/O and return results to the main
 * thread.
 */
package accountsettings

import androidx.lifecycle.ViewModel
import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.service.AccountService2
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.AuthService

class PasswordValidationViewModel(
    val accountService: AccountService2,
    val authService: AuthService,
    val clientConfigurationService: AppSettings,
    var schedulerProvider: SchedulerProvider
) : ViewModel()
