/*
 * Displays items that each have a name, a duration and an icon; items with children expand in
 * place to show them in a nested adapter of the same type. submitItems sorts parents before leaves
 * and then by name, clears the stored positions and submits the list. Each view holder builds its
 * own nested adapter and a click handler. A tap on a parent updates selectedPosition,
 * expandedPosition and pendingPosition and rebinds every row. onBindViewHolder reads those fields
 * to show the nested list and rotate the icon, and clears the one-shot fields once it has used
 * them. A tap on a leaf goes to listener.onItemClick.
 */
package app.family.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.device.dpToPx
import app.resources.R
import app.ui.binding2.TimeLimitsBinding
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.RenleTraListItem
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils

class RenleTraAdapter(
        val recyclerView: RecyclerView,
        val requestManager: RequestManager,
        val profileId: String?,
        val categoryType: Int,
        var listener: OnUsageItemClickListener) : ListAdapter<RenleTraListItem, RecyclerView.ViewHolder>(RenleTraAdapter) {

    companion object : DiffUtil.ItemCallback<RenleTraListItem>() {
        /**
         * Index that is scrolled to after each submitted list has been applied.
         */
        const val DEFAULT_POSITION = 0

        /**
         * Reporting such a row as changed makes it rebind, and onBindViewHolder then passes its
         * current children to the nested adapter.
         */
        override fun areContentsTheSame(oldItem: RenleTraListItem, newItem: RenleTraListItem): Boolean {
            // an item that has children is never considered unchanged
            return newItem.children.isNullOrEmpty()
                    && oldItem.name == newItem.name
                    && oldItem.duration == newItem.duration
                    && oldItem.defaultDrawable == newItem.defaultDrawable
                    && oldItem.subItem == newItem.subItem
        }

        /**
         * The item id is the identity, so an id present in both lists moves or updates its row
         * rather than replacing it.
         */
        override fun areItemsTheSame(oldItem: RenleTraListItem, newItem: RenleTraListItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    val iconPaddingPx = dpToPx(recyclerView.context, 16f).toInt()

    /**
     * Index of the one expanded parent row, or NO_POSITION when none is expanded; only one row can
     * be expanded because only one index is kept.
     */
    var selectedPosition = RecyclerView.NO_POSITION
    /**
     * Row that was just toggled. onBindViewHolder animates its icon once and then resets this to
     * NO_POSITION.
     */
    var expandedPosition = RecyclerView.NO_POSITION
    /**
     * Row that was expanded before the last toggle, so that its icon animates back; it is also
     * cleared after its first bind.
     */
    var pendingPosition = RecyclerView.NO_POSITION

    /**
     * A null children list and an empty one both count as having no children.
     */
    fun hasChildren(item: RenleTraListItem): Boolean {
        return item.children?.isNotEmpty() == true
    }

    fun submitItems(items: MutableList<RenleTraListItem>) {
        // Sorts the caller's list in place. compareBy on !hasChildren puts false before true, so
        // parents come first; within each group the names decide. Worked: leaf A, parent Z, parent
        // B become B, Z, A.
        items.sortWith(NameSortComparator<RenleTraListItem>(compareBy<RenleTraListItem> { !hasChildren(it) }))

        // Stored positions index the old list, so they are cleared before the new list replaces
        // it.
        selectedPosition = RecyclerView.NO_POSITION
        expandedPosition = RecyclerView.NO_POSITION
        pendingPosition = RecyclerView.NO_POSITION

        // The callback runs once the diff has been applied, so the scroll targets the first row of
        // the new list.
        submitList(items) { recyclerView.scrollToPosition(DEFAULT_POSITION) }
    }

    /** Same as [submitItems], under the name RenleTraActivity calls. */
    fun reloadData(items: MutableList<RenleTraListItem>) = submitItems(items)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.cell_internet_usage_item,
                parent,
                false
        )
        // resolve each required child view; the first missing id is reported
        var missingId = R.id.children_usage_recycler_view
        val childrenRecyclerView = ViewBindings.findChildViewById<RecyclerView>(itemView, missingId)
        if (childrenRecyclerView != null) {
            missingId = R.id.clickable_constraint_layout
            val clickableLayout = ViewBindings.findChildViewById<ConstraintLayout>(itemView, missingId)
            if (clickableLayout != null) {
                missingId = R.id.internet_usage_item_chevron
                val chevron = ViewBindings.findChildViewById<ImageView>(itemView, missingId)
                if (chevron != null) {
                    missingId = R.id.internet_usage_item_image_view
                    val imageView = ViewBindings.findChildViewById<CircularImageView>(itemView, missingId)
                    if (imageView != null) {
                        missingId = R.id.internet_usage_item_text_view
                        val nameView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                        if (nameView != null) {
                            missingId = R.id.internet_usage_subitem_line
                            val subitemLine = ViewBindings.findChildViewById<View>(itemView, missingId)
                            if (subitemLine != null) {
                                missingId = R.id.internet_usage_time
                                val timeView = ViewBindings.findChildViewById<TextView>(itemView, missingId)
                                if (timeView != null) {
                                    val binding = TimeLimitsBinding(itemView as ConstraintLayout, childrenRecyclerView,
                                            clickableLayout, chevron, imageView, nameView, subitemLine, timeView)
                                    return RenleTraViewHolder(binding)
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId names the first view whose lookup returned null.
        val resourceName = itemView.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as RenleTraViewHolder
        val item = getItem(position)

        // Only the row at selectedPosition is treated as expanded.
        val isSelected = selectedPosition == position
        val hasChildren = hasChildren(item)

        // set the children list for all items in case they are invisible
        item.children?.let { holder.childAdapter.submitItems(it.toMutableList()) }

        with(holder.binding) {
            (itemNameText as TextView).text = item.name
            // Shows whole hours and the minutes left over, and drops seconds. Worked: 90 min gives
            // hours 1 and minutes 30, 120 min gives the hours-only string, 45 min the minutes-only
            // string, and anything under a minute an empty string.
            limitValueText.text = item.duration.let { duration ->
                val context = this@RenleTraAdapter.recyclerView.context
                val hoursPart = duration.toHours()
                val minutesPart = duration.minusHours(hoursPart).toMinutes()

                when {
                    minutesPart == 0L && hoursPart == 0L -> ""
                    hoursPart == 0L -> context.getString(R.string.usage_time_mins, minutesPart)
                    minutesPart == 0L -> context.getString(R.string.usage_time_hours, hoursPart)
                    else -> context.getString(R.string.usage_time_hours_mins, hoursPart, minutesPart)
                }
            }

            // use binding.itemIconView for rotation animation
            itemIconView.visibility = if (hasChildren) View.VISIBLE else View.GONE
            // chevronView is the view the view holder uses as the nested RecyclerView; it starts
            // hidden and is shown below only for an expanded parent.
            chevronView.visibility = View.GONE
            // Sub-items show the divider and no picker icon; other rows show the picker icon only
            // when they are leaves.
            if (item.subItem) {
                dividerView.visibility = View.VISIBLE
                pickerView.visibility = View.GONE
            } else {
                dividerView.visibility = View.GONE
                pickerView.visibility = if (hasChildren) View.GONE else View.VISIBLE
                if (!hasChildren) {
                    // only load logo if there are no children
                    val showPlaceholder = item.defaultDrawable != -1
                    val glideRequestBuilder = ParentalControlCategoryUtils.getIconRequestBuilder(
                            requestManager,
                            profileId,
                            item.id,
                            categoryType
                    )

                    // With a builder, Glide loads the icon into the view and shows defaultDrawable
                    // while loading when one is set.
                    if (glideRequestBuilder != null) {
                        if (showPlaceholder) {
                            glideRequestBuilder.placeholder(item.defaultDrawable)
                        }
                        glideRequestBuilder.into(pickerView as ImageView)
                    } else {
                        // Clearing the view cancels any Glide load still pending from an earlier
                        // bind of this recycled view, which could otherwise replace the image set
                        // below.
                        requestManager.clear(pickerView as ImageView)

                        if (showPlaceholder) {
                            (pickerView as ImageView).setImageResource(item.defaultDrawable)
                        } else {
                            (pickerView as ImageView).setImageDrawable(null)
                        }
                    }

                } else {
                    // The nested list is visible only under the expanded parent.
                    chevronView.visibility = if (isSelected) View.VISIBLE else View.GONE
                    // An expanded row rests at 180 degrees and a collapsed row at 0; endRotation
                    // is the opposite angle, so a start of 180 gives an end of 0 and a start of 0
                    // gives 180.
                    val startRotation = if (isSelected) 180 else 0
                    val endRotation = (startRotation + 180) % 360   //invert the rotation like (90 + 180) % 360
                    // Only the row just toggled and the row expanded before it animate; both
                    // stored values are compared with the holder's current adapter position.
                    val animate = expandedPosition == holder.adapterPosition
                            || pendingPosition == holder.adapterPosition
                    if (animate) {
                        // The icon jumps to the opposite angle and then turns to its resting angle
                        // over 500 ms; for a row being expanded that is 0 to 180.
                        itemIconView.rotation = endRotation.toFloat()
                        itemIconView.animate()
                                ?.rotation(startRotation.toFloat())
                                ?.setDuration(500L)
                                ?.start()
                    } else {
                        // Cancelling a running animation stops a recycled view from finishing a
                        // rotation that was started for another row.
                        itemIconView.animate().cancel()
                        itemIconView.animation = null
                        itemIconView.rotation = startRotation.toFloat()
                    }
                    // Clearing these after the first bind means later rebinds of the same row,
                    // such as from scrolling, show the icon at rest without animating.
                    if (expandedPosition == holder.adapterPosition) {
                        expandedPosition = RecyclerView.NO_POSITION
                    }
                    if (pendingPosition == holder.adapterPosition) {
                        pendingPosition = RecyclerView.NO_POSITION
                    }
                }
            }
        }
    }

    inner class RenleTraViewHolder(val binding: TimeLimitsBinding) : RecyclerView.ViewHolder(binding.constraintRoot) {
        /**
         * Each holder owns its own nested adapter with the same request manager, profile, category
         * and listener, so taps on leaves inside nested lists reach the same listener.
         */
        var childAdapter = RenleTraAdapter(binding.chevronView as RecyclerView, requestManager, profileId, categoryType, listener)

        init {
            with (binding) {
                with (chevronView as RecyclerView) {
                    layoutManager = LinearLayoutManager(constraintRoot.context)
                    adapter = childAdapter
                }

                clickableLayout.setOnClickListener {
                    // A click while the row has no adapter position is ignored.
                    if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                    val item = getItem(adapterPosition)
                    if (hasChildren(item)) {
                        val previousPosition = selectedPosition
                        // Tapping the expanded parent collapses it; tapping another parent expands
                        // that one, which collapses the previous one.
                        selectedPosition = if (selectedPosition == adapterPosition) {
                            RecyclerView.NO_POSITION
                        } else {
                            adapterPosition
                        }

                        // both the toggled row and the previously expanded row animate their chevron
                        expandedPosition = adapterPosition
                        // previousPosition may be NO_POSITION or the tapped row itself, in which
                        // case it matches no other row.
                        pendingPosition = previousPosition
                        // Up to two rows change state, and every row reads the shared fields
                        // during binding, so all rows are rebound.
                        notifyDataSetChanged()
                    } else {
                        // Leaves do not expand; the tap is passed to the listener with the item.
                        listener.onItemClick(item)
                    }
                }
            }
        }
    }

    interface OnUsageItemClickListener {
        fun onItemClick(item: RenleTraListItem)
    }
}
