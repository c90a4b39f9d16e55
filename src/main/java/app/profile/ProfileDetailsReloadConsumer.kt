/*
 * Used as a subscribe hook, it shows the activity's loading indicator as soon as the stream is
 * subscribed; the Disposable is not used.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

class ProfileDetailsReloadConsumer(private val activity: ProfileDetailsActivity) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {
    override fun accept(disposable: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
