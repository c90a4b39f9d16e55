/*
 * Rx error consumer that hides both the HomeBase section and the push-notification section
 * whatever the error. It changes views, so it must run on the main thread.
 */
package account.settings

import android.view.View
import com.dallenia.safepath.family.core.activity.account.AccountSettingsActivity

class HomeBaseHideConsumer(private val activity: AccountSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        activity.hbBinding.layoutHomeBase.visibility = View.GONE
        activity.binding.layoutPushNotifications.visibility = View.GONE
    }
}
