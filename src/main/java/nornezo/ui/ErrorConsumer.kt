package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import fr.e_2

/**
 * adapted to e_2<Throwable>
 */
internal class ErrorConsumer(private val activity: NorneZoActivity): e_2<Throwable> {

    /**
     * Any load error goes to the activity unchanged.
     */
    override fun accept(e: Throwable) {
        activity.onLoadError(e)
    }

}
