/*
 * Passes each error from an Rx stream to the activity's static onLoadError handler, together with
 * the activity.
 */
package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * adapted to Consumer<Throwable>
 */
internal class ErrorConsumer(private val activity: NorneZoActivity): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        NorneZoActivity.onLoadError(activity, e)
    }

}
