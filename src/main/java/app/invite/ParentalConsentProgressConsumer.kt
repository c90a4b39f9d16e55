/*
 * Shows the parental-consent screen's loading indicator when a subscription starts. The Disposable
 * it receives is not used.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity

class ParentalConsentProgressConsumer(
    private val activity: ParentalConsentActivity
) : io.reactivex.rxjava3.functions.Consumer<io.reactivex.rxjava3.disposables.Disposable> {

    override fun accept(t: io.reactivex.rxjava3.disposables.Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
