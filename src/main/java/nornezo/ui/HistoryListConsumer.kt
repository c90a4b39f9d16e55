/*
 * Hands the finished rows to the activity's showSites along with the type this consumer was
 * created for, so one activity can show lists of several types.
 */
package nornezo.ui

import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import app.nornezo.NorneZoAdapter.ListItem
import com.dallenia.safepath.family.core.data.model.NorneZoType
import io.reactivex.rxjava3.functions.Consumer

/**
 * adapted to Consumer<List<ListItem>> (the rows HistoryItemsMapper builds)
 */
internal class HistoryListConsumer(private val activity: NorneZoActivity, private val type: NorneZoType): Consumer<List<ListItem>> {

    override fun accept(items: List<ListItem>) {
        activity.showSites(type, items)
    }

}
