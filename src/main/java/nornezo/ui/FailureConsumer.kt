package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import fr.e_2

/**
 * adapted to e_2<Throwable>
 */
internal class FailureConsumer(private val activity: NorneZoActivity): e_2<Throwable> {

    /**
     * Handled exactly like ErrorConsumer, through onLoadError.
     */
    override fun accept(e: Throwable) {
        activity.onLoadError(e)
    }

}
