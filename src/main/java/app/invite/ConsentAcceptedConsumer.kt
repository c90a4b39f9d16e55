package app.invite

import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity
import disposables.Disposable
import functions.Consumer2

class ConsentAcceptedConsumer(private val activity: ParentalConsentRequiredActivity) :
    Consumer2<Disposable> {

    /**
     * Shows the loading state as soon as the request is subscribed, before any result.
     */
    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }

}
