/*
 * Shows the feature-phone invite screen's loading indicator when a subscription starts. The
 * Disposable it receives is not used.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity

class FeaturePhoneInviteProgressConsumer(
    private val activity: FeaturePhoneInviteActivity
) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {

    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
