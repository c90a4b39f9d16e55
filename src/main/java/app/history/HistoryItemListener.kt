/*
 * Receives a history entry when the user taps it in the list.
 */
package app.history

import com.dallenia.safepath.family.core.data.model.HistoryItemEntry

interface HistoryItemListener {
    fun onHistoryItemClicked(item: HistoryItemEntry)
}
