/*
 * Tells ListAdapter which entries are the same entry and whether they need to be redrawn. A header
 * is identified by its date, and a trip row by its event id. Entries of different kinds never
 * match. Content checks add expansion state for headers, and end time, icon, score, title and
 * occupant type for trips. For example, toggling a header keeps its date, so it counts as the same
 * item but with changed contents, and it is rebound.
 */
package app.ui.clicks

import androidx.recyclerview.widget.DiffUtil

/**
 * A class for creating a DiffUtil callback for the AllTrips RecyclerView.
 * Use this class when you need to calculate the differences between two lists efficiently for the AllTripsAdapter.
 */
internal class AllTripsDiffCallback : DiffUtil.ItemCallback<AllTripsData>() {
    override fun areItemsTheSame(oldItem: AllTripsData, newItem: AllTripsData): Boolean {
        return when (oldItem) {
            is AllTripsData.Header -> {
                newItem is AllTripsData.Header
                    && newItem.date == oldItem.date
            }
            is AllTripsData.Item -> {
                newItem is AllTripsData.Item
                    && newItem.event.id == oldItem.event.id
            }
        }
    }


    override fun areContentsTheSame(
        oldItem: AllTripsData,
        newItem: AllTripsData
    ): Boolean {
        return when (oldItem) {
            is AllTripsData.Header -> {
                newItem is AllTripsData.Header
                    && (newItem.date == oldItem.date
                    && newItem.isExpanded == oldItem.isExpanded)
            }
            is AllTripsData.Item -> {
                newItem is AllTripsData.Item
                    && newItem.trip.endedAt == oldItem.trip.endedAt
                    && newItem.icon == oldItem.icon
                    && newItem.trip.occupantScore == oldItem.trip.occupantScore
                    && newItem.title == oldItem.title
                    && newItem.trip.occupantType == oldItem.trip.occupantType
            }
        }
    }
}
