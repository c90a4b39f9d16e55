package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import com.dallenia.safepath.family.core.data.model.NorneZoItem
import com.dallenia.safepath.family.core.data.model.NorneZoType
import io.reactivex.rxjava3.functions.Consumer

/**
 * adapted to Consumer<List<NorneZoItem>>
 */
internal class HistoryListConsumer(private val activity: NorneZoActivity, private val type: NorneZoType): Consumer<List<NorneZoItem>> {

    /**
     * The type is fixed at construction, so each consumer delivers items for one history type
     * only.
     */
    override fun accept(items: List<NorneZoItem>) {
        activity.showSites(type, items)
    }

}
