package app.invite

import app.common2.hideKeyboard
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import disposables.Disposable
import functions.Consumer2

class ConfirmSuccessHandler(private val activity: FeaturePhoneConfirmCodeActivity) :
    Consumer2<Disposable> {

    /**
     * On subscribe, the keyboard is hidden before the loading state is shown.
     */
    override fun accept(disposable: Disposable) {
        hideKeyboard(activity)
        activity.setLoadingVisible(true, null)
    }

}
