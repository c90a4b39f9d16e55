package dashboard

import app.common2.DeviceStateManager
import app.common2.HistoryFeed
import app.history.HistoryItemCallbacks
import app.ui.binding2.ErrorLayoutBinding
import com.bumptech.glide.RequestManager

/**
 * Adds no behaviour of its own. Constructor arguments are exposed as properties, and all animation
 * comes from AnimatedViewHolder.
 */
class HistoryViewHolder(itemBinding: ErrorLayoutBinding,
                        margin: Int,
                        val historyHelper: HistoryFeed,
                        val deviceViewHelper: DeviceStateManager,
                        val requestManager: RequestManager,
                        val callbacks: HistoryItemCallbacks?) : AnimatedViewHolder(itemBinding, margin) {
    /** The row's views under the names the history adapter reads. */
    val binding = HistoryItemViews(itemBinding)
    /** Finds an entry's device and the signed-in profile. */
    val deviceLookup: HistoryFeed get() = historyHelper
    /** Builds the row's event text. */
    val tripFormatter: DeviceStateManager get() = deviceViewHelper
}
