package app.ui.clicks

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.TimeLimitsBinding
import com.dallenia.safepath.family.core.data.model.FamilyEvent

/**
 * A ViewHolder class for displaying trip data in a RecyclerView.
 *
 * @param binding The binding object providing views for the item.
 * @param onItemClick A callback to handle item click interactions.
 */
internal class TripViewHolder(
    val binding: TimeLimitsBinding,
    @JvmField val onItemClick: (FamilyEvent<*>) -> Unit
) : RecyclerView.ViewHolder(binding.constraintRoot) {
    companion object {
        /**
         * This is the view type for trip rows. AllTripsAdapter uses 1 for section headers, so the
         * two values must stay distinct.
         */
        const val TYPE_ITEM = 0
    }
}
