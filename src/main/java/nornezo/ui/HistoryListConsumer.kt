package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import com.dallenia.safepath.family.core.data.model.NorneZoItem
import com.dallenia.safepath.family.core.data.model.NorneZoType
import fr.e_2

/**
 * adapted to e_2<List<NorneZoItem>>
 */
internal class HistoryListConsumer(private val activity: NorneZoActivity, private val type: NorneZoType): e_2<List<NorneZoItem>> {

    /**
     * The type is fixed at construction, so each consumer delivers items for one history type
     * only.
     */
    override fun accept(items: List<NorneZoItem>) {
        activity.showSites(type, items)
    }

}
