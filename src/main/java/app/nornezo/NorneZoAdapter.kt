/*
 * Shows a flat list of rows in a RecyclerView, in which rows with empty timeText and itemId act as
 * date headers and all other rows as history entries grouped beneath them. The caller hands rows
 * to submitItems, and DiffUtil matches old and new rows by itemId to decide what to redraw. A
 * header row checks its row against expandedItems to decide whether to show a chevron, and checks
 * the visible list to decide whether the chevron points open or closed. An entry row looks at its
 * neighbours to draw group edges and hide repeated icons and times, and loads its icon through the
 * given Glide RequestManager. Taps on entries go to listener.
 */
package app.nornezo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import app.resources4.LayoutIds
import app.resources4.ViewIds
import app.ui.binding2.IconTextRowBinding
import app.ui.binding2.TimeLimitsBinding
import androidx.viewbinding.ViewBinding

/**
 * activity is used only to build the LayoutInflater, while requestManager loads and clears entry
 * icons.
 */
class NorneZoAdapter(activity: AppCompatActivity, private val requestManager: RequestManager
) : ListAdapter<NorneZoAdapter.ListItem, NorneZoAdapter.MyViewHolder>(
    object : DiffUtil.ItemCallback<NorneZoAdapter.ListItem>() {
        /**
         * Rows with equal itemId count as the same row, so every header, whose itemId is empty,
         * matches every other header and is told apart only by the content check below.
         */
        override fun areItemsTheSame(oldItem: NorneZoAdapter.ListItem, newItem: NorneZoAdapter.ListItem)
                = oldItem.itemId == newItem.itemId
        override fun areContentsTheSame(oldItem: NorneZoAdapter.ListItem, newItem: NorneZoAdapter.ListItem): Boolean {
            // Once rows are matched, only name, timeText and index decide whether the row is
            // redrawn.
            return oldItem.name == newItem.name &&
                    oldItem.timeText == newItem.timeText &&
                    oldItem.index == newItem.index
        }
    }
) {
    // One list row. equals and hashCode cover all four fields, so two rows that differ only in
    // index are unequal, which affects the indexOf lookup in shouldShowChevron.
    class ListItem(
        val name: String,
        val timeText: String = "",
        val itemId: String = "",
        var index: Int = -1,
    ) {
        override fun toString() = "ListItem(name=$name, timeText=$timeText, id=$itemId, index=$index)"
        /**
         * A row is a date header (view type 1) when both timeText and itemId are empty. Its name
         * plays no part in this.
         */
        val isPlaceholder get() = (timeText.isEmpty() && itemId.isEmpty())
        /**
         * Combines the four fields in the order equals checks them, using the 31 multiplier, so
         * equal rows hash alike.
         */
        override fun hashCode(): Int {
            var result = name.hashCode()
            result = 31 * result + timeText.hashCode()
            result = 31 * result + itemId.hashCode()
            result = 31 * result + index.hashCode()
            return result
        }
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ListItem) return false
            if (name != other.name) return false
            if (timeText != other.timeText) return false
            if (itemId != other.itemId) return false
            if (index != other.index) return false
            return true
        }
    }

    // Passed with each entry's itemId to build that entry's icon request.
    var userId: String? = null
    // Handed to the icon request builder with every entry bind.
    var placeholderResId: Int = 0
    private val inflater = LayoutInflater.from(activity)
    // Set while the adapter is attached and cleared on detach. scrollToItem reaches the layout
    // manager through it.
    var recyclerView: RecyclerView? = null
    // The rows against which header chevrons are judged. shouldShowChevron finds a header here by
    // full equality and then checks the row after it.
    val expandedItems = ArrayList<ListItem>()
    // Receives the row under a tapped entry. When it is null, a tap does nothing.
    @JvmField var listener: NorneZoListener? = null
    @JvmField var observer: RecyclerView.AdapterDataObserver? = null
    // Keeps only the most recently registered observer in the observer field, and each new
    // registration overwrites the previous one.
    override fun registerAdapterDataObserver(observer: RecyclerView.AdapterDataObserver) {
        super.registerAdapterDataObserver(observer)
        this.observer = observer
    }
    // The type comes from isPlaceholder alone, so any row with a timeText or itemId becomes an
    // entry (2).
    override fun getItemViewType(position: Int): Int {
        // 1: date header, 2: history item
        return when (getItem(position).isPlaceholder) {
            true -> 1
            else -> 2
        }
    }
    /** Shows the rows; commitCallback runs once the list is in place (ListAdapter.submitList). */
    fun submitItems(items: List<ListItem>, commitCallback: Runnable) = submitList(items, commitCallback)

    /** True for a date header row (view type 1), which sticks to the top while its items scroll. */
    fun isHeader(position: Int): Boolean = getItemViewType(position) == 1

    // Both branches look up the child views in a fixed order and stop at the first one missing,
    // whose resource name goes into the thrown NullPointerException. Any viewType other than 1 or
    // 2 throws IllegalArgumentException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        return when (viewType) {
            1 -> {
                val view = inflater.inflate(LayoutIds.cell_internet_history_date, parent, false)
                // Look up the required child views, reporting the first one that is missing
                var missingId = ViewIds.item_chevron
                val chevron = androidx.viewbinding.ViewBindings.findChildViewById<ImageView>(view, missingId)
                if (chevron != null) {
                    missingId = ViewIds.item_date
                    val date = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, missingId)
                    if (date != null) {
                        // The binding wraps the inflated root, so the layout's root must be a
                        // ConstraintLayout or the cast throws.
                        return DateViewHolder(IconTextRowBinding(view as ConstraintLayout, chevron, date, 0))
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            2 -> {
                val view = inflater.inflate(LayoutIds.cell_internet_history_item, parent, false)
                // Look up the required child views, reporting the first one that is missing
                var missingId = ViewIds.item_half_height_guideline
                val guideline = androidx.viewbinding.ViewBindings.findChildViewById<Guideline>(view, missingId)
                if (guideline != null) {
                    missingId = ViewIds.item_icon
                    val icon = androidx.viewbinding.ViewBindings.findChildViewById<CircularImageView>(view, missingId)
                    if (icon != null) {
                        missingId = ViewIds.item_name
                        val name = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, missingId)
                        if (name != null) {
                            missingId = ViewIds.item_time
                            val time = androidx.viewbinding.ViewBindings.findChildViewById<TextView>(view, missingId)
                            if (time != null) {
                                missingId = ViewIds.item_timeline_bottom
                                val timelineBottom = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId)
                                if (timelineBottom != null) {
                                    missingId = ViewIds.item_timeline_dot
                                    val timelineDot = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId)
                                    if (timelineDot != null) {
                                        missingId = ViewIds.item_timeline_top
                                        val timelineTop = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, missingId)
                                        if (timelineTop != null) {
                                            return ItemViewHolder(
                                                TimeLimitsBinding(
                                                    view as ConstraintLayout, guideline, icon, name, time,
                                                    timelineBottom, timelineDot, timelineTop, 6
                                                )
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
            }
            else -> throw IllegalArgumentException("Unknown view type: $viewType")
        }
    }
    // The position is passed along because both holders read the neighbouring rows to style
    // themselves.
    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.bind(getItem(position), position)
    }
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * Determines if an entry in the current list should display an expand/collapse “chevron”.
     * The chevron is shown if the entry following it in the expanded items is *not* a placeholder item.
     */
    fun shouldShowChevron(position: Int): Boolean {
        // For example, with expandedItems [H1, a, b, H2], H1 is found at 0 and a is not a header,
        // so H1 gets a chevron. H2 is last and gets none. A header absent from expandedItems also
        // gets none, because indexOf returns -1.
        val entry = currentList[position]
        val dateIndex = expandedItems.indexOf(entry)
        return dateIndex != -1 && dateIndex + 1 < expandedItems.size && !expandedItems[dateIndex + 1].isPlaceholder
    }

    /**
     * Returns whether the current entry in the list is expanded.
     * An entry is considered expanded if the entry that follows it is *not* a placeholder.
     */
    fun isExpanded(position: Int): Boolean {
        // For example, with visible rows [H1, a, H2], position 0 is expanded because a follows it.
        // Position 2 is not expanded, since nothing follows it. The size check stops the last row
        // from reading past the end.
        return position + 1 < currentList.size && !currentList[position + 1].isPlaceholder
    }

    // Puts the row at the very top of the list with zero offset. The layout manager must be a
    // LinearLayoutManager.
    fun scrollToItem(position: Int) {
        (recyclerView?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
    }
    // Common base for both holders, so onBindViewHolder can call bind without knowing the view
    // type.
    abstract class MyViewHolder(viewBinding: ViewBinding) : RecyclerView.ViewHolder(viewBinding.root) {
        abstract fun bind(listItem: ListItem, position: Int)
    }
    // Header row holder: binding.textView holds the date text and binding.iconView holds the
    // chevron.
    inner class DateViewHolder(val binding: IconTextRowBinding) : MyViewHolder(binding) {
        init {
            // A tap on a date header expands or collapses its rows (ActionClickListener kind 25).
            itemView.setOnClickListener(app.click.ActionClickListener(this@NorneZoAdapter, this, 25))
        }

        // Animation duration in milliseconds
        private val animationDuration = 500L

        /**
         * Rebinding sets the chevron straight to its final angle, so a recycled view does not
         * replay a turn.
         */
        override fun bind(listItem: ListItem, position: Int) {
            binding.textView.text = listItem.name
            updateChevron(position, animate = false)
        }

        /**
         * bind calls this with animate false. With animate true, the chevron turns from the
         * opposite angle so the flip is visible.
         */
        fun updateChevron(position: Int, animate: Boolean) {
            if (shouldShowChevron(position)) {
                binding.iconView.visibility = View.VISIBLE
                // For example, an expanded header gives 180 and starts from 0, while a collapsed
                // header gives 0 and starts from (0+180)%360 = 180.
                val rotation = if (isExpanded(position)) 180 else 0
                val startRotation  = (rotation + 180) % 360
                if (animate) {
                    // Start from the opposite orientation and rotate to the final one
                    binding.iconView.rotation = startRotation.toFloat()
                    binding.iconView.animate()?.rotation(rotation.toFloat())?.setDuration(animationDuration)?.start()
                } else {
                    // Any running turn is cancelled first. Otherwise a half-finished animation
                    // from an earlier bind could end on the wrong angle after the rotation is set.
                    binding.iconView.setAnimation(null) // stop any animations
                    binding.iconView.animate().cancel()
                    binding.iconView.rotation = rotation.toFloat()
                }
            } else {
                // GONE rather than INVISIBLE, so the chevron takes no space on a header without
                // entries.
                binding.iconView.visibility = View.GONE
            }
        }
    }
    inner class ItemViewHolder(val binding: TimeLimitsBinding) : MyViewHolder(binding) {
        override fun bind(listItem: ListItem, position: Int) {
            (binding.itemNameText as TextView).text = listItem.name
            // An entry is first in its group when a header sits directly above it. The entry at
            // position 0 has no row above it and is not counted as first.
            val isFirstInGroup = (position >= 1 && getItem(position - 1).isPlaceholder)
            // The end-of-list check runs first, so getItem is never asked for a row past the end.
            val isLastInGroup = (position == itemCount - 1 || getItem(position + 1).isPlaceholder)
            (binding.dividerView as View).isVisible = !isFirstInGroup
            (binding.itemIconView as View).isVisible = !isLastInGroup
            // The icon and time show unless this entry repeats the entry directly above it with
            // the same timeText and itemId. Position 0 and entries with an empty itemId always
            // show them. For example, [H, x@10:05, x@10:05] hides them on the third row.
            val showIcon = if (position == 0 || listItem.itemId.isEmpty()) true else {
                val prevItem = getItem(position - 1)
                val isDup = !prevItem.isPlaceholder
                        && listItem.timeText == prevItem.timeText
                        && listItem.itemId == prevItem.itemId
                when (isDup) {
                    true -> false
                    else -> true
                }
            }
            val imageView = (binding.containerView as CircularImageView)
            when (showIcon) {
                true -> {
                    binding.limitValueText.text = listItem.timeText
                    (binding.pickerView as View).visibility = View.VISIBLE
                    val requestBuilder = ParentalControlCategoryUtils.getIconRequestBuilder(
                        this@NorneZoAdapter.requestManager,
                        this@NorneZoAdapter.userId,
                        listItem.itemId,
                        this@NorneZoAdapter.placeholderResId
                    )
                    // When no builder comes back, the view is cleared so a recycled view does not
                    // keep another row's icon.
                    if (requestBuilder != null) {
                        requestBuilder.into(imageView)
                    } else {
                        this@NorneZoAdapter.requestManager.clear(imageView)
                        imageView.setImageDrawable(null)
                    }
                }
                // Clearing through the RequestManager cancels any pending load into this recycled
                // view before the drawable is emptied. pickerView hides only for a repeated entry
                // in the middle of a group and stays visible at a group's first or last entry.
                false -> {
                    binding.limitValueText.text = null
                    this@NorneZoAdapter.requestManager.clear(imageView)
                    imageView.setImageDrawable(null)
                    (binding.pickerView as View).visibility =
                        if (false == isFirstInGroup && false == isLastInGroup) View.GONE
                        else View.VISIBLE
                }
            }
        }
        /**
         * bindingAdapterPosition is read at tap time, so the reported row matches the current
         * list. A tap that arrives while the position is NO_POSITION, such as during removal, is
         * dropped.
         */
        init {
            binding.root.setOnClickListener {
                val pos = bindingAdapterPosition
                if (pos != RecyclerView.NO_POSITION) listener?.onItemSelected(getItem(pos))
            }
        }
    }
}
