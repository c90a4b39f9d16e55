/*
 * Callback that takes a Disposable, as on subscription, and sets searchStarted on the update-WiFi
 * find activity; nothing here sets it back to false.
 */
package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class FindHomeBaseSetFlagConsumer(
    val activity: HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
) : Consumer<Any> {

    override fun accept(t: Any) {
        t as Disposable
        activity.searchStarted = true
    }
}
