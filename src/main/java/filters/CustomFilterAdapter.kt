/*
 * Lists profile blockables in a RecyclerView, showing each item's id as its name and its state as
 * a colored label, and highlights rows whose item is in the selection list. DiffUtil matches rows
 * by id and rebinds them when the old and new items stop being equal. Each created row gets click
 * handlers for its state area and its body, plus a long-click handler, all built from this adapter
 * and the holder. toggleSelection edits the selection and reports mode changes to the listener,
 * but it does not notify the adapter, so a row's highlight changes only when that row is bound
 * again.
 */
package filters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.adapter.BlockableStateViewHolder
import app.ui.binding2.TwoPanelBinding
import com.dallenia.safepath.family.core.data.model.CustomFilterSelectionMode
import com.dallenia.safepath.family.core.data.model.ProfileBlockable
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import androidx.viewbinding.ViewBindings
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat

//Custom list adapter showing custom filter blockables with their state and selection
class CustomFilterAdapter(
    val listener: CustomFilterListener
) : ListAdapter<ProfileBlockable, RecyclerView.ViewHolder>(

    object : DiffUtil.ItemCallback<ProfileBlockable>() {
        /**
         * Uses equals, so a row is rebound only when the old and new items differ by
         * ProfileBlockable's own equality.
         */
        override fun areContentsTheSame(
            oldItem: ProfileBlockable,
            newItem: ProfileBlockable
        ) = oldItem == newItem

        /**
         * Rows count as the same item when getId() matches, so DiffUtil updates a row in place
         * instead of removing and inserting it.
         */
        override fun areItemsTheSame(
            oldItem: ProfileBlockable,
            newItem: ProfileBlockable
        ) = oldItem.getId() == newItem.getId()
    }
) {
    // Holds the selected items, looked up with contains and remove, which match by equals;
    // onBindViewHolder reads it to pick each row's background.
    var selectedBlockables = ArrayList<ProfileBlockable>()
    // Within this adapter it is only ever reset, to SINGLE_SELECT, when toggleSelection empties
    // the selection.
    var selectionMode = CustomFilterSelectionMode.SINGLE_SELECT

    //Function to get blockables from the position
    fun getBlockableAt(position: Int): ProfileBlockable {
        // Indexes the current list directly, so a position outside it throws
        // IndexOutOfBoundsException.
        return currentList[position]
    }

    //Gets the position of the holder's item in the list, or null if it has none
    fun positionOf(holder: RecyclerView.ViewHolder): Int? {
        // bindingAdapterPosition is NO_POSITION when the holder has no item in this adapter, for
        // example after its item was removed; mapping that to null lets the caller tell it apart
        // from a real index.
        return if (holder.bindingAdapterPosition != RecyclerView.NO_POSITION) holder.bindingAdapterPosition else null
    }

    // Adds or removes selected value in list - returns true if added, false if removed
    fun toggleSelection(blockable: ProfileBlockable): Boolean {
        // Example: with an empty selection, toggling item A adds it, reports true to
        // onSelectionModeChanged and returns true; toggling A again removes it, and because the
        // list is now empty the mode goes back to SINGLE_SELECT, false is reported and false is
        // returned. Every addition reports true, not only the first.
        return if (!selectedBlockables.contains(blockable)) {
            selectedBlockables.add(blockable)
            listener.onSelectionModeChanged(true)
            true
        } else {
            selectedBlockables.remove(blockable)
            // Removing one of several selected items changes neither the mode nor the listener.
            if (selectedBlockables.isEmpty()) {
                selectionMode = CustomFilterSelectionMode.SINGLE_SELECT
                listener.onSelectionModeChanged(false)
            }
            false
        }
    }

    //Creates the ViewHolder and wires its click listeners
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself; the parent still
        // supplies the layout params.
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.cell_parental_control_custom_filter, parent, false)
        // missingId always holds the id being looked up, so if any lookup fails the exception
        // below names that view.
        var missingId = ViewIds.arrow_image_view
        val arrowImageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
        if (arrowImageView != null) {
            missingId = ViewIds.name_text_view
            val nameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
            if (nameTextView != null) {
                missingId = ViewIds.state_constraint_layout
                val stateConstraintLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                if (stateConstraintLayout != null) {
                    missingId = ViewIds.state_text_view
                    val stateTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (stateTextView != null) {
                        // The layout's root is cast to ConstraintLayout; a different root type
                        // throws ClassCastException here.
                        val binding = TwoPanelBinding(
                            view as ConstraintLayout,
                            arrowImageView,
                            nameTextView,
                            stateConstraintLayout,
                            stateTextView
                        )
                        val viewHolder = BlockableStateViewHolder(binding)

                        // The state area and the row body both use FilterItemClickListener, given
                        // this adapter and the holder, differing only in the last argument: 0 here
                        // and 1 on the body.
                        stateConstraintLayout.setOnClickListener(FilterItemClickListener(this, viewHolder, 0))

                        // The delegate removes the click action from the row's accessibility node
                        // even though the row gets click and long-click listeners.
                        ViewCompat.setAccessibilityDelegate(binding.root, CustomFilterAccessibilityDelegate())

                        binding.root.setOnLongClickListener(FilterItemLongClickListener(this, viewHolder, 0))

                        binding.root.setOnClickListener(FilterItemClickListener(this, viewHolder, 1))

                        return viewHolder
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; the resource name makes the message
        // readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    //This method binds the data that holds that view
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder, position: Int
    ) {
        // The cast holds because onCreateViewHolder only ever creates BlockableStateViewHolder.
        val blockableHolder = holder as BlockableStateViewHolder
        val item = currentList[position]
        val isSelected = selectedBlockables.contains(this.getBlockableAt(position))
        // The row's name text is the item's id.
        blockableHolder.binding.nameTextView.text = item.getId()
        val stateTextView = blockableHolder.binding.stateTextView
        // On is labeled not allowed in the not-allowed color; Unmanaged and Off get their own
        // labels in the default color; any other state leaves the text and color unchanged.
        when (item.state) {
            ProfileBlockableState.On -> {
                stateTextView.text = stateTextView.context.getString(StringIds.filters_category_state_not_allowed)
                stateTextView.setTextColor(stateTextView.context.resources.getColor(ColorIds.state_text_not_allowed, null))
            }
            ProfileBlockableState.Unmanaged -> {
                stateTextView.text = stateTextView.context.getString(StringIds.filters_category_state_unmanaged)
                stateTextView.setTextColor(stateTextView.context.resources.getColor(ColorIds.state_text_default, null))
            }
            ProfileBlockableState.Off -> {
                stateTextView.text = stateTextView.context.getString(StringIds.filters_category_state_allowed)
                stateTextView.setTextColor(stateTextView.context.resources.getColor(ColorIds.state_text_default, null))
            }
            else -> {}
        }
        val root = blockableHolder.binding.root
        // The background is set on every bind, selected or not, so a recycled view never keeps
        // another row's highlight.
        root.setBackgroundColor(
            if (isSelected) ContextCompat.getColor(
                root.context,
                ColorIds.selected_item_background
            ) else Color.TRANSPARENT
        )
    }

    //Callbacks for blockable clicks and selection mode changes
    interface CustomFilterListener {
        fun onBlockableClicked(blockable: ProfileBlockable)
        /**
         * toggleSelection calls this with true on each addition and with false only when the
         * selection becomes empty.
         */
        fun onSelectionModeChanged(isMultiSelectMode: Boolean)
        fun onSelectionCleared()
    }
}
