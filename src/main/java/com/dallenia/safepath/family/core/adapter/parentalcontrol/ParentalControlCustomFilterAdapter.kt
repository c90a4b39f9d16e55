/*
 * Shows the sites held by the ListAdapter, and DiffUtil matches rows through SiteDiff when a new
 * list arrives. Two fields carry state between the click listeners and binding. selectionMode
 * decides whether a tap is reported to the listener or toggles the site in selected, and
 * onBindViewHolder colours each row from selected. The listeners are attached once per holder and
 * read the holder's position at click time, so they follow recycling and list updates.
 */
package com.dallenia.safepath.family.core.adapter.parentalcontrol

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.adapter.BlockableStateViewHolder
import app.ui.binding2.TwoPanelBinding
import com.dallenia.safepath.family.core.data.model.CustomFilterSelectionMode
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState

/**
 * The custom filter sites of a profile with their state. A tap reports the site; a long press
 * starts multi-select, where taps select and deselect sites until none is left selected.
 */
class ParentalControlCustomFilterAdapter(
    val listener: SiteActionListener
) : ListAdapter<ProfileBlockable, RecyclerView.ViewHolder>(SiteDiff) {

    /** The sites selected in multi-select mode. */
    val selected: MutableList<ProfileBlockable> = ArrayList()

    /**
     * Only a long press sets MULTI_SELECT; toggle puts it back to SINGLE_SELECT once selected is
     * empty.
     */
    var selectionMode = CustomFilterSelectionMode.SINGLE_SELECT

    /**
     * The position indexes currentList directly, so callers pass only positions already checked
     * against NO_POSITION.
     */
    fun getSiteAt(position: Int): ProfileBlockable = currentList[position]

    /** Selects or deselects the site; the last deselection ends multi-select. */
    private fun toggle(site: ProfileBlockable) {
        // Membership uses equals on ProfileBlockable, the same comparison SiteDiff uses for
        // contents.
        if (selected.contains(site)) {
            selected.remove(site)
            // Example: with A and B selected, deselecting A leaves one site and keeps
            // multi-select; deselecting B empties the list, returns to single select and reports
            // false.
            if (selected.isEmpty()) {
                selectionMode = CustomFilterSelectionMode.SINGLE_SELECT
                listener.onSitesLoading(false)
            }
        } else {
            selected.add(site)
            // True is reported on every addition, not only the first, so selecting three sites
            // gives three true calls.
            listener.onSitesLoading(true)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_parental_control_custom_filter, parent, false)
        // Returning Nothing lets each elvis branch throw, and the message names the missing view's
        // resource.
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        val binding = TwoPanelBinding(
            view as ConstraintLayout,
            ViewBindings.findChildViewById<ImageView>(view, ViewIds.arrow_image_view) ?: missing(ViewIds.arrow_image_view),
            ViewBindings.findChildViewById<TextView>(view, ViewIds.name_text_view) ?: missing(ViewIds.name_text_view),
            ViewBindings.findChildViewById<ConstraintLayout>(view, ViewIds.state_constraint_layout)
                ?: missing(ViewIds.state_constraint_layout),
            ViewBindings.findChildViewById<TextView>(view, ViewIds.state_text_view) ?: missing(ViewIds.state_text_view)
        )
        val holder = BlockableStateViewHolder(binding)
        binding.root.setOnClickListener {
            val position = holder.bindingAdapterPosition
            // NO_POSITION means the row is being removed or not yet laid out, so the tap is
            // dropped.
            if (position == RecyclerView.NO_POSITION) return@setOnClickListener
            if (selectionMode == CustomFilterSelectionMode.SINGLE_SELECT) {
                listener.onSiteClicked(getSiteAt(position), position)
            } else {
                toggle(getSiteAt(position))
                // Rebinding this row updates its background to the new selection.
                notifyItemChanged(position)
            }
        }
        binding.root.setOnLongClickListener {
            val position = holder.bindingAdapterPosition
            // Returning false leaves the long press unconsumed.
            if (position == RecyclerView.NO_POSITION) return@setOnLongClickListener false
            // A swiped row is put back before the selection starts.
            selectionMode = CustomFilterSelectionMode.MULTI_SELECT
            listener.onSwipeReset()
            // The mode is set before toggling, but a long press on the only selected site
            // deselects it, and toggle then returns straight to single select.
            toggle(getSiteAt(position))
            notifyItemChanged(position)
            // Consuming the long press keeps the click listener from also firing for the same
            // touch.
            true
        }
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BlockableStateViewHolder).binding
        val site = getSiteAt(position)
        binding.nameTextView?.text = site.id
        binding.stateTextView?.let { stateTextView ->
            val context = stateTextView.context
            // On shows as not allowed and Off as allowed, and every other state shows as unmanaged
            // in the default colour.
            when (site.state) {
                ProfileBlockableState.On -> {
                    stateTextView.text = context.getString(StringIds.filters_category_state_not_allowed)
                    stateTextView.setTextColor(ContextCompat.getColor(context, ColorIds.state_text_not_allowed))
                }
                ProfileBlockableState.Off -> {
                    stateTextView.text = context.getString(StringIds.filters_category_state_allowed)
                    stateTextView.setTextColor(ContextCompat.getColor(context, ColorIds.state_text_default))
                }
                else -> {
                    stateTextView.text = context.getString(StringIds.filters_category_state_unmanaged)
                    stateTextView.setTextColor(ContextCompat.getColor(context, ColorIds.state_text_default))
                }
            }
        }
        val root = binding.root
        // Both branches set a colour, so a recycled row never keeps another site's highlight.
        root.setBackgroundColor(
            if (selected.contains(site)) ContextCompat.getColor(root.context, ColorIds.selected_item_background)
            else Color.TRANSPARENT
        )
    }

    /** What the custom filter screen hears from the list. */
    interface SiteActionListener {
        /** A swiped row should be put back. */
        fun onSwipeReset()

        /** Multi-select started (true) or ended (false). */
        fun onSitesLoading(loading: Boolean)

        /** A site was tapped outside multi-select. */
        fun onSiteClicked(site: ProfileBlockable, position: Int)
    }

    private object SiteDiff : DiffUtil.ItemCallback<ProfileBlockable>() {
        /**
         * Rows are the same site when ids match; a site whose state changed keeps its row and is
         * only rebound.
         */
        override fun areItemsTheSame(oldItem: ProfileBlockable, newItem: ProfileBlockable) = oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: ProfileBlockable, newItem: ProfileBlockable) = oldItem == newItem
    }
}
