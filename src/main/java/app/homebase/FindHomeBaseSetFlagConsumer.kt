package app.homebase

import com.dallenia.safepath.family.core.activity.homebase.HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer as e_2

class FindHomeBaseSetFlagConsumer(
    val activity: HomeBaseUpdateWiFiCredentialsFindHomeBaseActivity
) : e_2<Any> {

    /**
     * Marks the search as started; the value is only cast, never read.
     */
    override fun accept(t: Any) {
        t as Disposable
        activity.searchStarted = true
    }
}
