package app.family.ui

/**
 * Keeps the history filter rows that are selected (the devices the history is shown for);
 * HistoryItemsConsumer filters the reloaded rows with it.
 */
object SelectedItemFilter : (HistoryFilterAdapter.HistoryFilterDeviceItem) -> Boolean {
    override fun invoke(item: HistoryFilterAdapter.HistoryFilterDeviceItem): Boolean = item.selected
}
