/*
 * Forwards each Throwable to NorneZoActivity.onLoadError the same way ErrorConsumer does, so the
 * two behave identically.
 */
package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import io.reactivex.rxjava3.functions.Consumer

/**
 * adapted to Consumer<Throwable>
 */
internal class FailureConsumer(private val activity: NorneZoActivity): Consumer<Throwable> {

    override fun accept(e: Throwable) {
        NorneZoActivity.onLoadError(activity, e)
    }

}
