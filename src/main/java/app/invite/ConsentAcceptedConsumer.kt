/*
 * Shows the loading indicator on the consent-required screen when a request is subscribed;
 * DeleteDialogConfigurer uses it as doOnSubscribe for the delete request. The Disposable is
 * ignored.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.ParentalConsentRequiredActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ConsentAcceptedConsumer(private val activity: ParentalConsentRequiredActivity) :
    Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }

}
