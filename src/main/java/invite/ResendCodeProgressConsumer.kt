package invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Shows the loading state while a new confirmation code is being requested. */
class ResendCodeProgressConsumer<T>(
    private val activity: FeaturePhoneConfirmCodeActivity
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
