/*
 * Lists trips as cards in a RecyclerView, one Trip per row, each showing the start and end address
 * and time. ListAdapter diffs each new list against the old one through TripDiff, so only changed
 * rows are rebound. Each bind sets a click that sends that row's trip to onTripClickListener.
 */
package app.family.shared.core.lib.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateTimeFormatter2
import app.family.shared.core.lib.ui.trips.TripsViewModel
import app.resources4.LayoutIds
import app.resources4.ViewIds
import com.dallenia.safepath.family.core.data.model.drive.Trip

/**
 * The trips of the chosen day, one trip card each: where and when the trip started and ended.
 * A tap on a card goes to onTripClickListener.
 */
class TripHistoryAdapter(
    val context: Context,
    val dateFormatter: DateTimeFormatter2,
    val tripsViewModel: TripsViewModel
) : ListAdapter<Trip, TripHistoryAdapter.TripViewHolder>(TripDiff) {

    /** Told which trip was tapped. */
    interface TripSelectListener {
        fun onTripSelected(trip: Trip)
    }

    var onTripClickListener: TripSelectListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.cell_trip_item_slider_card, parent, false)
        // Replaces the inflated card's params, so each row fills the list's width and takes its
        // own height.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return TripViewHolder(view)
    }

    override fun onBindViewHolder(holder: TripViewHolder, position: Int) {
        val trip = getItem(position)
        // A missing address shows as an empty string, so a recycled row never keeps the previous
        // trip's text.
        holder.startText.text = trip.startAddress ?: ""
        holder.startDateText.text = dateFormatter.formatTime(trip.startedAt.time, context)
        holder.endText.text = trip.endAddress ?: ""
        holder.endDateText.text = dateFormatter.formatTime(trip.endedAt.time, context)
        // The listener is read at tap time, not at bind time, so one set after the list appears
        // still works. With none set, a tap does nothing.
        holder.itemView.setOnClickListener { onTripClickListener?.onTripSelected(trip) }
    }

    class TripViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val startText: TextView = view.findViewById(ViewIds.start_text_view)
        val startDateText: TextView = view.findViewById(ViewIds.start_date_text_view)
        val endText: TextView = view.findViewById(ViewIds.end_text_view)
        val endDateText: TextView = view.findViewById(ViewIds.end_date_text_view)
    }

    /** Trips are the same item when they started at the same time; Trip's equals compares contents. */
    private object TripDiff : DiffUtil.ItemCallback<Trip>() {
        /**
         * Two trips that started at the same instant count as one row. If that row's end time
         * changes, it is only rebound.
         */
        override fun areItemsTheSame(oldItem: Trip, newItem: Trip) = oldItem.startedAt == newItem.startedAt
        override fun areContentsTheSame(oldItem: Trip, newItem: Trip) = oldItem == newItem
    }
}
