package invite

import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/** Shows the loading state while the consented profile is being created. */
class ConsentProfileProgressConsumer<T>(
    private val activity: ParentalConsentActivity
) : Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }
}
