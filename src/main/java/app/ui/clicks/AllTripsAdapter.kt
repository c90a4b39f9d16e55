/*
 * Shows a list that mixes date headers with trip rows, backed by ListAdapter with
 * AllTripsDiffCallback to work out updates. getItemViewType maps trip rows to TYPE_ITEM and
 * everything else to header type 1. onCreateViewHolder inflates the matching layout and builds its
 * binding by looking up each child view, failing fast when one is missing. onBindViewHolder fills
 * those views from the item. Header clicks report the current adapter position to onHeaderClick.
 * Trip clicks pass the row's event through TripViewHolder to onEventClick, which is read at click
 * time, so it may be set before or after holders exist.
 */
package app.ui.clicks

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CellBinding
import app.ui.binding2.TimeLimitsBinding
import com.dallenia.safepath.family.core.component.CircleStrokeView
import com.dallenia.safepath.family.core.data.model.FamilyEvent
import com.dallenia.safepath.family.core.data.model.drive.TripEventType
import app.common2.TripUiUtils
import app.datetime.DateTimeFormatter2
import androidx.viewbinding.ViewBindings
import app.resources4.AnimResources
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import utils.ActivityUtils
import androidx.core.text.HtmlCompat

/**
 * An adapter for handling AllTrips data in a RecyclerView.
 * This adapter can be used when you need to display a list of AllTripsData items in a RecyclerView
 * and need to support different view types for headers and items.
 *
 * @param onHeaderClick A lambda function to be executed when a header is clicked.
 */
class AllTripsAdapter(private val onHeaderClick: (Int) -> Unit) :
    ListAdapter<AllTripsData, RecyclerView.ViewHolder>(AllTripsDiffCallback()) {

    /**
     * When null, trip row clicks do nothing. Because each click reads this property anew,
     * replacing it also affects holders that already exist.
     */
    var onEventClick: ((FamilyEvent<*>) -> Unit)? = null

    /**
     * Both onCreateViewHolder and onBindViewHolder test only for TYPE_ITEM and treat every other
     * type as a header. The casts there therefore rely on this mapping matching the item class.
     */
    override fun getItemViewType(position: Int): Int {
        return if (getItem(position) is AllTripsData.Item) {
            TripViewHolder.TYPE_ITEM
        } else {
            // Section header
            1
        }
    }

    /**
     * A single instance is shared by every SectionViewHolder that this adapter creates.
     */
    private val headerClickListener = { position: Int -> onHeaderClick(position) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        if (holder.itemViewType == TripViewHolder.TYPE_ITEM) {
            val tripViewHolder = holder as TripViewHolder
            val itemData = item as AllTripsData.Item

            with(tripViewHolder) {
                with(binding) {
                    (itemNameText as TextView).text = DateTimeFormatter2.formatTime(itemData.trip.endedAt.time, itemView.context)
                    limitValueText.text = itemData.title
                    (containerView as ImageView).setImageResource(itemData.icon)

                    // The score ring and its label are driven by the trip's occupantScore.
                    TripUiUtils.animateCircleProgress(
                        scoreProgressBar,
                        scoreProgressTextView,
                        itemData.trip.occupantScore
                    )

                    // Check if trip has any collision event and set collision text
                    // View.VISIBLE = 0x00000000; View.GONE = 0x00000008
                    val crashEventMessage =
                        itemData.trip.events.firstOrNull { it.type == TripEventType.Collision }
                    // Only the first Collision event is looked up; its presence alone decides
                    // whether the warning is shown.
                    if (crashEventMessage !== null) {
                        // This phrase is inserted into the formatted message and is also used as
                        // the text to find when the color span is applied.
                        val redStringTest =
                            itemView.context.getString(StringIds.drive_score_list_crash_detected)
                        // The HTML is parsed first and wrapped in a SpannableString so that a
                        // color span can be added on top of its markup styling.
                        val boldRedStyleString =
                            SpannableString.valueOf(
                                HtmlCompat.fromHtml(
                                    itemView.context.getString(
                                        StringIds.drive_score_list_possible_crash,
                                        redStringTest
                                    ),
                                    0
                                )
                            )

                        // Colors the crash phrase inside the message with the crash_highlight
                        // color.
                        ActivityUtils.setColorSpan(
                            boldRedStyleString,
                            redStringTest,
                            itemView.context.getColor(ColorIds.crash_highlight)
                        )

                        collisionTextView.visibility = View.VISIBLE
                        collisionTextView.text = boldRedStyleString
                    } else {
                        // Holders are recycled, so a row without a collision must hide the view
                        // explicitly. Otherwise it could still show a warning left over from an
                        // earlier trip.
                        collisionTextView.visibility = View.GONE
                    }
                }

                // The listener is set again on every bind so that a recycled holder reports the
                // event of the trip it now shows.
                itemView.setOnClickListener { onItemClick(itemData.event) }
            }
        } else {
            val cellViewHolder = holder as SectionViewHolder
            val itemData = item as AllTripsData.Header
            val isExpanded = itemData.isExpanded

            with(cellViewHolder.binding) {
                // The header date is shown as an abbreviated weekday, the day number and an
                // abbreviated month.
                textView.text = DateTimeFormatter2.formatWithPattern(itemData.date, "EEE, d MMM")

                // The animation runs on every bind of the header, including rebinds caused by a
                // change in expansion. The expanded state picks the counter-clockwise rotation,
                // and the collapsed state picks the clockwise one.
                imageView.startAnimation(
                    AnimationUtils.loadAnimation(
                        cellViewHolder.itemView.context,
                        if (isExpanded) AnimResources.rotate_ccw_180 else AnimResources.rotate_cw_180
                    ).apply {
                        // Keeps the view at the end of its rotation after the animation finishes,
                        // so the arrow stays turned.
                        fillAfter = true
                    }
                )
            }

            with(cellViewHolder) {
                itemView.setOnClickListener {
                    // The position is read when the click happens rather than when the row was
                    // bound, so it follows any moves that took place after binding.
                    clickListener(bindingAdapterPosition)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == TripViewHolder.TYPE_ITEM) {
            val view = LayoutInflater.from(parent.context)
                .inflate(LayoutIds.cell_all_trips_child, parent, false)
            // The root of each layout must be a ConstraintLayout, or this cast throws.
            val rootLayout = view as ConstraintLayout
            // Every child view is required; the id of the first missing one is reported.
            var missingViewId = ViewIds.all_trips_child_date_text_view
            // Each lookup only runs after the previous view was found. missingViewId is updated
            // before each step, so it names the first view that is absent.
            val dateTextView = ViewBindings.findChildViewById<View>(view, missingViewId) as TextView?
            if (dateTextView != null) {
                missingViewId = ViewIds.all_trips_child_image_view
                val imageView = ViewBindings.findChildViewById<View>(view, missingViewId) as ImageView?
                if (imageView != null) {
                    missingViewId = ViewIds.all_trips_child_title_text_view
                    val titleTextView = ViewBindings.findChildViewById<View>(view, missingViewId) as TextView?
                    if (titleTextView != null) {
                        missingViewId = ViewIds.collision_text_view
                        val collisionTextView = ViewBindings.findChildViewById<View>(view, missingViewId) as TextView?
                        if (collisionTextView != null) {
                            missingViewId = ViewIds.score_progress_bar
                            val scoreProgressBar = ViewBindings.findChildViewById<View>(view, missingViewId) as CircleStrokeView?
                            if (scoreProgressBar != null) {
                                missingViewId = ViewIds.score_progress_text_view
                                val scoreProgressTextView = ViewBindings.findChildViewById<View>(view, missingViewId) as TextView?
                                if (scoreProgressTextView != null) {
                                    // The root layout is passed for both of the first two binding
                                    // parameters.
                                    val viewHolderBinding = TimeLimitsBinding(
                                        rootLayout,
                                        rootLayout,
                                        dateTextView,
                                        imageView,
                                        titleTextView,
                                        collisionTextView,
                                        scoreProgressBar,
                                        scoreProgressTextView
                                    )
                                    // The lambda looks up onEventClick on each click, and the safe
                                    // call drops the click if it is unset.
                                    return TripViewHolder(viewHolderBinding) { onEventClick?.invoke(it) }
                                }
                            }
                        }
                    }
                }
            }
            // Reached only when a lookup failed. The exception message gives the resource name of
            // that view.
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
        }
        // Any view type other than TYPE_ITEM is built as a section header.
        val view = LayoutInflater.from(parent.context)
            .inflate(LayoutIds.cell_all_trips_section, parent, false)
        val rootLayout = view as ConstraintLayout
        var missingViewId = ViewIds.all_trips_section_image_view
        val imageView = ViewBindings.findChildViewById<View>(view, missingViewId) as ImageView?
        if (imageView != null) {
            missingViewId = ViewIds.all_trips_section_text_view
            val textView = ViewBindings.findChildViewById<View>(view, missingViewId) as TextView?
            if (textView != null) {
                val cellBinding = CellBinding(rootLayout, rootLayout, imageView, textView, 0)
                return SectionViewHolder(cellBinding, headerClickListener)
            }
        }
        // Reached only when one of the two header views is absent from the inflated layout.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingViewId))
    }
}
