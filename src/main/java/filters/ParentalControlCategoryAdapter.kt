/*
 * Shows parental-control categories in a RecyclerView using five row kinds chosen by each item's
 * viewType: a description line, a section header, a category with an icon and state label, a
 * category with a state label and chevron, and a category with an on/off switch and chevron. At
 * most one row is expanded, recorded as a list index in expandedPosition. Binding shows the
 * description and makes it focusable for screen readers only on that row, and the chevron rows
 * turn their chevron to match. submitList collapses the expanded row before the new list is
 * diffed. The adapter is also a Glide preload model provider, offering each item but no request
 * builder.
 */
package filters

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.resources4.ColorIds
import app.resources4.LayoutIds
import app.resources4.StringIds
import app.resources4.ViewIds
import app.ui.adapter.BlockableCategoryViewHolder
import app.ui.adapter.CategoryStateViewHolder
import app.ui.adapter.CategoryViewHolder
import app.ui.adapter.DescriptionViewHolder
import app.ui.adapter.HeaderViewHolder
import app.ui.binding2.BlockableCategoryBinding
import app.ui.binding2.CategoryStateBinding
import app.ui.binding2.LinearTextBinding
import app.ui.binding2.PlatformCategoryBinding
import app.ui.binding2.TwoTextBinding2
import filters.FiltersView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.mikhaellopez.circularimageview.CircularImageView
import com.dallenia.safepath.family.core.data.model.ProfileBlockableState
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategoryUtils
import androidx.viewbinding.ViewBindings
import java.util.Objects
import androidx.core.view.ViewCompat

/**
 * All four constructor values go to the icon category holder, while the state and switch holders
 * receive only activityListener; binding reads the request manager back from the holder.
 */
class ParentalControlCategoryAdapter(
    val requestManager: RequestManager,
    val iconKey: String?,
    val iconSize: Int,
    val activityListener: FiltersView
) : ListAdapter<ParentalControlCategory,
    RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<ParentalControlCategory>() {
    /**
     * Only state, description and name are compared, so a change to any other field does not
     * rebind the row.
     */
    override fun areContentsTheSame(oldItem: ParentalControlCategory, newItem: ParentalControlCategory): Boolean {
        return oldItem.state == newItem.state && oldItem.description == newItem.description && oldItem.name == newItem.name
    }

    /**
     * Rows are the same category when ids match, letting DiffUtil move or update them rather than
     * recreate them.
     */
    override fun areItemsTheSame(oldItem: ParentalControlCategory, newItem: ParentalControlCategory): Boolean {
        return oldItem.id == newItem.id
    }
}),
    ListPreloader.PreloadModelProvider<ParentalControlCategory> {

    // -1 means no row is expanded; the value is an adapter position, not a category id, so it
    // refers to whatever item sits at that index. This adapter only ever clears it.
    var expandedPosition: Int = -1

    // Collapsing first keeps the stored index from expanding whichever item lands at that position
    // in the new list; the change is requested while the old list is still current.
    override fun submitList(list: List<ParentalControlCategory>?) {
        collapseExpanded()
        super.submitList(list)
    }

    fun collapseExpanded() {
        if (expandedPosition != -1) {
            // The old index is saved and the field cleared before notifying, so the rebind sees -1
            // and draws that row collapsed. Example: with row 3 expanded, row 3 is notified and
            // binds with isExpanded false.
            val expandedCategoryPosition = expandedPosition
            expandedPosition = -1
            notifyItemChanged(expandedCategoryPosition)
        }
    }

    override fun getPreloadItems(position: Int): MutableList<ParentalControlCategory> {
        // Gives the preloader one model per adapter position, the item at that position.
        return mutableListOf(currentList[position])
    }

    override fun getPreloadRequestBuilder(item: ParentalControlCategory): RequestBuilder<Drawable>? {
        // No request builder is returned for any item, so no preload request is built from this
        // provider.
        return null
    }

    override fun getItemViewType(position: Int): Int {
        // The item's own viewType selects the row kind; values other than 0 to 4 make
        // onCreateViewHolder throw.
        return currentList[position].viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val category = currentList[position]
        // Each branch casts to the holder made for the same type in onCreateViewHolder; types 0
        // and 1 only set their text to the item name.
        when (category.viewType) {
            0 -> {
                (holder as DescriptionViewHolder).description.text = category.name
            }
            1 -> {
                (holder as HeaderViewHolder).headerTextView.text = category.name
            }
            2 -> {
                (holder as CategoryViewHolder).let {
                    // Expanded when this position matches expandedPosition, so at most one row
                    // binds as expanded.
                    val isExpanded = position == expandedPosition
                    // The holder keeps the category, and the state display below reads it back
                    // from there.
                    it.category = category
                    it.setExpanded(isExpanded)
                    it.binding.rootLayout.contentDescription = category.name
                    // The builder comes from the holder's request manager, title and index plus
                    // the category id as text, and may be null.
                    val defaultIconRequestBuilder =
                        ParentalControlCategoryUtils.getIconRequestBuilder(
                            it.requestManager,
                            it.title,
                            category.id.toString(),
                            it.index
                        )
                    // With no builder, the holder's pending load is cleared and the drawable
                    // removed, so a recycled view does not keep the previous category's icon.
                    defaultIconRequestBuilder?.into(it.binding.iconImageView)
                        ?: run {
                            it.requestManager.clear(it.binding.iconImageView)
                            it.binding.iconImageView.setImageDrawable(null)
                        }
                    showState(it.binding.stateTextView, it.category.state)
                    it.binding.nameTextView.text = category.name
                    it.binding.descriptionTextView.text = category.description
                    // The description is shown and reachable by screen readers only on the
                    // expanded row; collapsed rows use GONE, so it takes no space.
                    it.binding.descriptionTextView.visibility = if (isExpanded) View.VISIBLE else View.GONE
                    ViewCompat.setScreenReaderFocusable(it.binding.descriptionTextView, isExpanded)
                }
            }
            // Same as type 2 without the icon, plus a chevron turned to match the expansion.
            3 -> {
                (holder as CategoryStateViewHolder).let {
                    val isExpanded = position == expandedPosition
                    it.category = category
                    it.setExpanded(isExpanded)
                    it.binding.root.contentDescription = category.name
                    showState(it.binding.stateTextView, it.category.state)
                    it.binding.nameTextView.text = category.name
                    it.binding.descriptionTextView.text = category.description
                    it.binding.descriptionTextView.visibility = if (isExpanded) View.VISIBLE else View.GONE
                    ViewCompat.setScreenReaderFocusable(it.binding.descriptionTextView, isExpanded)
                    rotateChevron(it.binding.chevronImageView, isExpanded)
                }
            }
            // The switch is checked only for On; Off, Unmanaged and a null state all leave it
            // unchecked. The category name is the switch's own text.
            4 -> {
                (holder as BlockableCategoryViewHolder).let {
                    val isExpanded = position == expandedPosition
                    it.category = category
                    it.setExpanded(isExpanded)
                    it.binding.rootLayout.contentDescription = category.name
                    it.binding.switchButton.isChecked = category.state == ProfileBlockableState.On
                    it.binding.switchButton.text = category.name
                    it.binding.descriptionTextView.text = category.description
                    it.binding.descriptionTextView.visibility = if (isExpanded) View.VISIBLE else View.GONE
                    ViewCompat.setScreenReaderFocusable(it.binding.descriptionTextView, isExpanded)
                    rotateChevron(it.binding.chevronImageView, isExpanded)
                }
            }
            else -> throw IllegalStateException("Unexpected value: $category")
        }
    }

    // Shows the text and color for the category's blocking state
    private fun showState(stateTextView: TextView, state: ProfileBlockableState?) {
        // On is labeled not allowed in the not-allowed color; Unmanaged and Off get their labels
        // in the default color. A null or any other state clears the text, so a recycled view
        // never keeps an old label.
        when (state) {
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
            else -> {
                stateTextView.text = ""
                stateTextView.setTextColor(stateTextView.context.resources.getColor(ColorIds.state_text_default, null))
            }
        }
    }

    private fun rotateChevron(chevron: View, isExpanded: Boolean) {
        // 180 degrees is used for an expanded row and 0 for a collapsed one.
        val requiredRotation = (if (isExpanded) 180 else 0)
        val oppositeRotation = (requiredRotation + 180) % 360

        // Detaching any view Animation first keeps it from drawing over the rotation set next; the
        // angle is changed directly, without animating.
        chevron.animation = null
        chevron.rotation = requiredRotation.toFloat()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        // Each view type inflates its own layout and checks every required child id; a missing
        // child throws NullPointerException naming that id, and unknown types throw
        // IllegalStateException.
        return when (viewType) {
            0 -> {
                val view = inflater.inflate(
                    LayoutIds.cell_parental_control_filter_description,
                    parent, false
                )
                Objects.requireNonNull(view, "rootView")
                val textView = view as TextView
                // The description layout's root is itself the TextView, so it fills both binding
                // slots.
                val binding = TwoTextBinding2(textView, textView)

                DescriptionViewHolder(binding)
            }
            1 -> {
                val view = inflater.inflate(
                    LayoutIds.cell_parental_control_category_header,
                    parent, false
                )
                // The divider only has to exist; it is not kept in the binding.
                var missingId = ViewIds.divider
                if ((ViewBindings.findChildViewById(view, missingId) as View?) != null) {
                    missingId = ViewIds.header_text_view
                    val headerTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (headerTextView != null) {
                        val rootLayout = view as LinearLayout
                        val binding = LinearTextBinding(rootLayout, headerTextView)

                        // Marking the header row as an accessibility heading lets screen readers
                        // jump between sections.
                        ViewCompat.setAccessibilityHeading(rootLayout, true)

                        return HeaderViewHolder(binding)
                    }
                }
                // missingId holds the first id whose lookup failed.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            2 -> {
                val view = inflater.inflate(
                    LayoutIds.cell_platform_category, parent, false
                )
                // The arrow image is checked for presence but not passed to the binding.
                var missingId = ViewIds.arrow_image_view
                if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                    missingId = ViewIds.description_text_view
                    val descriptionTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (descriptionTextView != null) {
                        missingId = ViewIds.icon_image_view
                        val iconImageView = ViewBindings.findChildViewById(view, missingId) as CircularImageView?
                        if (iconImageView != null) {
                            missingId = ViewIds.name_text_view
                            val nameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (nameTextView != null) {
                                missingId = ViewIds.state_constraint_layout
                                val stateConstraintLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                                if (stateConstraintLayout != null) {
                                    missingId = ViewIds.state_text_view
                                    val stateTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                                    if (stateTextView != null) {
                                        // The root must be a ConstraintLayout; another root type
                                        // throws ClassCastException.
                                        val binding = PlatformCategoryBinding(
                                            view as ConstraintLayout,
                                            descriptionTextView,
                                            iconImageView,
                                            nameTextView,
                                            stateConstraintLayout,
                                            stateTextView
                                        )

                                        // Only this holder gets the request manager and icon
                                        // settings, and only type 2 loads an icon in
                                        // onBindViewHolder.
                                        return CategoryViewHolder(requestManager, iconKey, iconSize, activityListener, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            3 -> {
                val view = inflater.inflate(
                    LayoutIds.cell_parental_control_category,
                    parent, false
                )
                // As for type 2, the arrow must exist but is left out of the binding, while the
                // chevron is kept for rotateChevron.
                var missingId = ViewIds.arrow_image_view
                if ((ViewBindings.findChildViewById(view, missingId) as ImageView?) != null) {
                    missingId = ViewIds.chevron_image_view
                    val chevronImageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
                    if (chevronImageView != null) {
                        missingId = ViewIds.description_text_view
                        val descriptionTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                        if (descriptionTextView != null) {
                            missingId = ViewIds.name_text_view
                            val nameTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                            if (nameTextView != null) {
                                missingId = ViewIds.state_constraint_layout
                                val stateConstraintLayout = ViewBindings.findChildViewById(view, missingId) as ConstraintLayout?
                                if (stateConstraintLayout != null) {
                                    missingId = ViewIds.state_text_view
                                    val stateTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                                    if (stateTextView != null) {
                                        val binding = CategoryStateBinding(
                                            view as ConstraintLayout,
                                            chevronImageView,
                                            descriptionTextView,
                                            nameTextView,
                                            stateConstraintLayout,
                                            stateTextView
                                        )

                                        return CategoryStateViewHolder(activityListener, binding)
                                    }
                                }
                            }
                        }
                    }
                }
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            4 -> {
                val view = inflater.inflate(LayoutIds.cell_privacy_and_safety_category, parent, false)
                var missingId = ViewIds.chevron_image_view
                val chevronImageView = ViewBindings.findChildViewById(view, missingId) as ImageView?
                if (chevronImageView != null) {
                    // The root is cast before the remaining lookups, so a wrong root type fails
                    // with ClassCastException even when a child is also missing.
                    val rootLayout = view as ConstraintLayout
                    missingId = ViewIds.description_text_view
                    val descriptionTextView = ViewBindings.findChildViewById(view, missingId) as TextView?
                    if (descriptionTextView != null) {
                        missingId = ViewIds.switch_button
                        val switchButton = ViewBindings.findChildViewById(view, missingId) as SwitchCompat?
                        if (switchButton != null) {
                            // This binding keeps only the root, chevron, description and switch;
                            // there is no state label, so the switch shows the state.
                            val binding = BlockableCategoryBinding(rootLayout, chevronImageView, descriptionTextView, switchButton)

                            return BlockableCategoryViewHolder(activityListener, binding)
                        }
                    }
                }
                // Reached when the chevron, description or switch lookup fails.
                val resourceName = view.resources.getResourceName(missingId)
                throw NullPointerException("Missing required view with ID: " + resourceName)
            }
            else -> {
                // Any view type outside 0 to 4 is rejected here, matching the check in
                // onBindViewHolder.
                throw IllegalStateException("Unexpected value: $viewType")
            }
        }
    }
}
