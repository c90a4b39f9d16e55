/*
 * Receives a Disposable and, ignoring it, turns on the activity's loading indicator through
 * setLoadingVisible(true, null).
 */
package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

/**
 * adapted to Consumer<Disposable>
 */
internal class ProgressConsumer(private val activity: NorneZoActivity): Consumer<Disposable> {

    override fun accept(disposable: Disposable) {
        activity.setLoadingVisible(true, null)
    }

}
