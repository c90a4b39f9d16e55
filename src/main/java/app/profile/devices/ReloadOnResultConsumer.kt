/*
 * On subscription, turns on the activity's loading indicator; the Disposable passed in goes
 * unused.
 */
package app.profile.devices

import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ReloadOnResultConsumer(private val activity: ProfileDevicesActivity) : Consumer<Disposable> {
    override fun accept(u: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
