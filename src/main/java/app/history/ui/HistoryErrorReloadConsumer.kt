package app.history.ui

import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import io.reactivex.rxjava3.disposables.Disposable as c_2
import io.reactivex.rxjava3.functions.Consumer as e_2

class HistoryErrorReloadConsumer(val activity: LocationHistoryActivity) : e_2<c_2> {
    /**
     * The received value is ignored. Only the loading indicator is switched on.
     */
    override fun accept(it: c_2) {
        activity.setLoadingVisible(true, null)
    }
}
