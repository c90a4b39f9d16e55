/*
 * Lists the events of a trip, one row each, with an icon and a description chosen by event
 * subtype, a start time and a location resolved asynchronously. On bind, the holder's tag is set
 * to the event before the geocoder is asked for the address of the first point of the event's
 * path. The address callback checks that tag, so a late answer does not overwrite a row that was
 * rebound in the meantime. Clicks use the holder's current adapter position and go to the optional
 * listener.
 */
package app.family.ui

import android.text.SpannableString
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.datetime.DateTimeFormatter
import app.map2.MapProvider
import app.resources4.R
import app.ui.binding2.DashboardItemBinding
import com.dallenia.safepath.family.core.data.model.drive.CollisionTripEvent
import com.dallenia.safepath.family.core.data.model.drive.HardAccelerationTripEvent
import com.dallenia.safepath.family.core.data.model.drive.HardBrakeTripEvent
import com.dallenia.safepath.family.core.data.model.drive.HardTurnTripEvent
import com.dallenia.safepath.family.core.data.model.drive.OverspeedTripEvent
import com.dallenia.safepath.family.core.data.model.drive.PhoneUsageTripEvent
import com.dallenia.safepath.family.core.data.model.drive.StartEndTripEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEvent
import geocoding.Geocoder
import lists.firstElement
import text.colorSubstring
import androidx.viewbinding.ViewBindings

class TripEventAdapter(
    private val mapProvider: MapProvider,
    private val geocoder: Geocoder
) : ListAdapter<TripEvent, TripEventAdapter.TripEventViewHolder>(
    object : DiffUtil.ItemCallback<TripEvent>() {
        /**
         * Equality serves as both item identity and content, so an event that differs from its old
         * version is treated as a removal plus an insertion rather than as a change in place.
         */
        override fun areItemsTheSame(oldItem: TripEvent, newItem: TripEvent) = oldItem == newItem
        override fun areContentsTheSame(oldItem: TripEvent, newItem: TripEvent) = oldItem == newItem
    }
) {

    // It is read on each click, so setting or clearing it later affects existing rows, and while
    // it is null clicks do nothing.
    var clickListener: TripEventClickListener? = null

    override fun onBindViewHolder(holder: TripEventViewHolder, position: Int) {
        val event = getItem(position)

        // Determine icon to to use given the type of TripEvent
        val icon = when (event) {
            is HardTurnTripEvent -> R.drawable.ic_drive_event_hard_turns
            is HardBrakeTripEvent -> R.drawable.ic_drive_event_hard_brakes
            is HardAccelerationTripEvent -> R.drawable.ic_drive_event_rapid_accels
            is PhoneUsageTripEvent -> R.drawable.ic_drive_event_phone
            is OverspeedTripEvent -> R.drawable.ic_drive_event_over_speed
            is CollisionTripEvent -> R.drawable.ic_drive_event_crash
            is StartEndTripEvent -> {
                if (event.isStart) {
                    R.drawable.ic_drive_event_start
                } else {
                    R.drawable.ic_drive_event_end
                }
            }
            else -> null
        }

        // For an event of no listed subtype the image is not set, so the view keeps whatever icon
        // it last showed.
        if (icon != null) {
            (holder.binding.viewC as ImageView).setImageResource(icon)
        }

        // Populate the address view
        holder.itemView.tag = event
        // The address is looked up for the first point of the decoded path, and the result arrives
        // through the callback, which checks the tag set just above.
        val location = firstElement(mapProvider.decodePath(event.path))
        geocoder.getAddress(location.latitude, location.longitude, TripAddressCallback(holder, event))

        // Populate the time view
        (holder.binding.viewF as TextView).text = DateUtils.formatDateTime(
            holder.context,
            event.startedAt.time, DateUtils.FORMAT_SHOW_TIME)

        // Populate the info view
        val startTime = event.startedAt.time
        // A missing end time becomes 0, which gives a negative difference, so open events get the
        // plain description; for example, a start of 5000 and no end gives -5000.
        val endTime = event.endedAt?.time ?: 0L
        val eventDuration = endTime - startTime

        var infoContent: CharSequence = holder.describe(event)
        // Only an event with a positive duration gets the duration text, and a collision with a
        // duration also takes this branch and so is not highlighted.
        if (eventDuration > 0) {
            // The event had a duration, display its length of time
            val duration = DateTimeFormatter.formatDurationBetween(holder.context, event.startedAt, event.endedAt)
            infoContent = holder.context.getString(
                R.string.trip_detail_event_duration, holder.describe(event), duration)
        } else if (event is CollisionTripEvent) {
            // The event was instantaneous,
            // highlight the "Collision" portion of the text
            val collision = holder.context.getString(R.string.trip_detail_collision_substring)
            // The description is wrapped in a spannable so colorSubstring can mark the collision
            // text inside it.
            val spannable = SpannableString(infoContent)
            spannable.colorSubstring(
                collision,
                holder.context.getColor(R.color.L)
            )
            infoContent = spannable
        }

        (holder.binding.viewD as TextView).text = infoContent
    }

    inner class TripEventViewHolder(val binding: DashboardItemBinding) : RecyclerView.ViewHolder(
        binding.root
    ) {
        /**
         * It is cached once from the root view and used both by describe and by the adapter's
         * binding for strings, colours and time formatting.
         */
        val context = binding.root.context

        init {
            // The listener is set once per holder and looks up the position at click time;
            // NO_POSITION, reported for example by a holder being removed, is skipped rather than
            // passed to getItem.
            binding.root.setOnClickListener {
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    clickListener?.onEventClick(getItem(position))
                }
            }
        }

        /**
         * Returns the localized label for the event's subtype, using isStart to tell start from
         * end, and an empty string for any other subtype, which then shows as empty info text when
         * the event has no duration.
         */
        fun describe(event: TripEvent): String {
            return when (event) {
                is HardTurnTripEvent -> context.getString(R.string.trip_detail_turns)
                is HardBrakeTripEvent -> context.getString(R.string.trip_detail_brakes)
                is HardAccelerationTripEvent -> context.getString(R.string.trip_detail_accelerations)
                is PhoneUsageTripEvent -> context.getString(R.string.trip_detail_phone)
                is OverspeedTripEvent -> context.getString(R.string.trip_detail_over_speed)
                is CollisionTripEvent -> context.getString(R.string.trip_detail_collision)
                is StartEndTripEvent -> {
                    if (event.isStart) {
                        context.getString(R.string.trip_detail_start)
                    } else {
                        context.getString(R.string.trip_detail_end)
                    }
                }
                else -> ""
            }
        }
    }

    // Inflates the row and looks up its four required children in turn, and the first missing one
    // ends the chain and is reported by the exception below.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TripEventViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_trip_event_info, parent, false)
        // Look up each child view, reporting the first one that is missing
        var id = R.id.trip_event_image_view
        val imageView = ViewBindings.findChildViewById(view, id) as ImageView?
        if (imageView != null) {
            id = R.id.trip_event_info_text_view
            val infoView = ViewBindings.findChildViewById(view, id) as TextView?
            if (infoView != null) {
                id = R.id.trip_event_location_text_view
                val locationView = ViewBindings.findChildViewById(view, id) as TextView?
                if (locationView != null) {
                    id = R.id.trip_event_time_text_view
                    val timeView = ViewBindings.findChildViewById(view, id) as TextView?
                    if (timeView != null) {
                        val binding = DashboardItemBinding(
                            view as ConstraintLayout, infoView, imageView, locationView, timeView, 12)
                        return TripEventViewHolder(binding)
                    }
                }
            }
        }
        // id holds the id that was not found, so the message names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    // Receives the event of a tapped row and is set through clickListener.
    interface TripEventClickListener {
        fun onEventClick(event: TripEvent)
    }
}
