package invite

import app.common2.hideKeyboard
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** While the entered code is checked: hides the keyboard, then shows the loading state. */
class ConfirmCodeLoadingConsumer(
    private val activity: FeaturePhoneConfirmCodeActivity
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        hideKeyboard(activity)
        activity.setLoadingVisible(true, null)
    }
}
