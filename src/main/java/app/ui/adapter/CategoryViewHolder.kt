/*
 * Expandable platform-category row that keeps the Glide RequestManager, title and index it was
 * built with. Tapping its state layout sends an accessibility-focus event and opens the state
 * sheet for this position and category.
 */
package app.ui.adapter

import android.view.accessibility.AccessibilityEvent
import com.bumptech.glide.RequestManager
import app.device.setButtonClickAction
import app.ui.binding2.PlatformCategoryBinding
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import filters.FiltersView

class CategoryViewHolder internal constructor(
    val requestManager: RequestManager,
    val title: String?,
    val index: Int,
    activityListener: FiltersView,
    override val binding: PlatformCategoryBinding
) : ExpandableViewHolder(binding, activityListener) {
    /**
     * Must be set before the state layout is tapped; the click handler reads it, and an unset
     * lateinit throws.
     */
    lateinit var category: ParentalControlCategory

    init {
        binding.stateConstraintLayout.setButtonClickAction { v ->
            v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            activityListener.showCategoryStateSheet(bindingAdapterPosition, category)
        }
    }
}
