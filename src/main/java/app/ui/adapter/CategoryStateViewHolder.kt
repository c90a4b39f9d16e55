/*
 * Expandable category row. Tapping the state layout sends an accessibility-focus event from the
 * tapped view and opens the category state sheet for this position and category.
 */
package app.ui.adapter

import android.view.accessibility.AccessibilityEvent
import app.device.setButtonClickAction
import app.ui.binding2.CategoryStateBinding
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import filters.FiltersView

class CategoryStateViewHolder internal constructor(
    activityListener: FiltersView,
    override val binding: CategoryStateBinding
) : ExpandableViewHolder(binding, activityListener) {
    /**
     * Must be assigned before any tap; reading it unset throws
     * UninitializedPropertyAccessException.
     */
    lateinit var category: ParentalControlCategory

    init {
        binding.stateConstraintLayout.setButtonClickAction { v ->
            v.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
            activityListener.showCategoryStateSheet(bindingAdapterPosition, category)
        }
    }
}
