/*
 * View model that only carries the account service, which PushNotificationUpdater patches through.
 */
package accountsettings

import androidx.lifecycle.ViewModel
import com.dallenia.safepath.family.core.data.service.AccountService2

class NotificationSettingsViewModel(val accountService: AccountService2) : ViewModel()
