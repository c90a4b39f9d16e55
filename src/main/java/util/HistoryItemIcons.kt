package util

import app.device.HistoryEventFormatter
import com.dallenia.safepath.family.core.data.model.HistoryItemEntry

/** The icon of this entry's event, or -1 when the event has none (see [HistoryEventFormatter]). */
fun HistoryItemEntry.getEventIconRes(): Int = HistoryEventFormatter.getEventIconRes(this)
