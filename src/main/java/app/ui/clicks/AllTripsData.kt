package app.ui.clicks

import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.drive.Trip
import java.util.Date

/**
 * A class to represents the data for a section or item in the AllTrips RecyclerView.
 */
sealed class AllTripsData {

    /**
     * Represents a header in the AllTrips RecyclerView.
     * This class should be used when you need to display a header with the following properties.
     *
     * @param isExpanded Whether the section is expanded or not.
     * @param date The date of the section.
     * @param trips The trips in the section.
     */
    data class Header(
        val isExpanded: Boolean,
        val date: Date,
        val trips: List<Item>
    ) : AllTripsData()

    /**
     * Represents an item in the AllTrips RecyclerView.
     * This class should be used when you need to display an item with the following properties.
     *
     * @param title The title of the item.
     * @param icon The icon of the item.
     * @param trip The trip of the item.
     * @param event The event of the item.
     */
    data class Item(
        val title: String,
        var icon: Int,
        val trip: Trip,
        val event: FamilyEvent<*>
    ) : AllTripsData()
}
