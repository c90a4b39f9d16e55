/*
 * Runs when the confirmation request is subscribed: it hides the keyboard and shows the loading
 * indicator on the confirm-code screen. The Disposable it receives is not used.
 */
package app.invite

import app.common2.hideKeyboard
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class ConfirmSuccessHandler(private val activity: FeaturePhoneConfirmCodeActivity) :
    Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        hideKeyboard(activity)
        activity.setLoadingVisible(true, null)
    }

}
