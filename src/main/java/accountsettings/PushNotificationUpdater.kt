/*
 * Maps an account pair to a Completable that patches the account. The notification setting is
 * added or removed according to enabled, the list is stored on the account, and the patch is built
 * from that account and the pair's second element.
 */
package accountsettings

import com.dallenia.safepath.family.core.data.model.Account
import com.dallenia.safepath.family.core.data.model.notification.PushNotificationSetting
import app.device.PatchUtils

class PushNotificationUpdater<T : Any, R : Any>(
    private val enabled: Boolean,
    private val notificationSetting: PushNotificationSetting,
    private val viewModel: NotificationSettingsViewModel
) : io.reactivex.rxjava3.functions.Function<T, R> {
    override fun apply(t: T): R {
        val pair = (t as Pair<*, *>)
        val account = pair.first as Account
        val notifications = account.data.notifications.toMutableList()
        // add appends even if the setting is already listed; remove drops only the first equal
        // entry and does nothing if none matches.
        if (enabled) notifications.add(notificationSetting) else notifications.remove(
            notificationSetting
        )
        val uaid = account.uaid
        account.data.notifications = notifications
        return io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable(viewModel.accountService.patchAccount(uaid,
            PatchUtils.createPatch(account, pair.second, true))) as R
    }
}
