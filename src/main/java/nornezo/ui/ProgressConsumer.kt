package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import er.c_2
import fr.e_2

/**
 * adapted to e_2<c_2>
 */
internal class ProgressConsumer(private val activity: NorneZoActivity): e_2<c_2> {

    /**
     * Only shows the loading indicator; the disposable is not kept.
     */
    override fun accept(disposable: c_2) {
        activity.setLoadingVisible(true, null)
    }

}
