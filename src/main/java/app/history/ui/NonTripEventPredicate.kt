/*
 * Decides which history entries to drop. It returns true when an entry has no history location and
 * is not a trip, so trips are always kept.
 */
package app.history.ui

import com.dallenia.safepath.family.core.data.model.HistoryItemEntry
import com.dallenia.safepath.family.core.data.model.notification.NotificationType

class NonTripEventPredicate(val viewModel: HistoryViewModel) : (HistoryItemEntry) -> Boolean {
    override fun invoke(historyItem: HistoryItemEntry): Boolean =
        viewModel.historyHelper.getHistoryLocation(historyItem) == null &&
            historyItem.getEvent().getType() != NotificationType.Trip
}
