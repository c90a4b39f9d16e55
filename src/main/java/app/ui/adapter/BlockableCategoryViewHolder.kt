/*
 * Expandable row for a blockable category. Its button asks the FiltersView for an info sheet at
 * the row's adapter position, read at click time.
 */
package app.ui.adapter

import app.ui.binding2.BlockableCategoryBinding
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import filters.FiltersView

class BlockableCategoryViewHolder internal constructor(
        activityListener: FiltersView,
        override val binding: BlockableCategoryBinding
) : ExpandableViewHolder(binding, activityListener) {
    companion object {
        const val VIEW_TYPE = 0
    }

    init {
        binding.button.setOnClickListener {
            activityListener.showInfoSheet(bindingAdapterPosition)
        }
    }

    /**
     * Nullable, so the row may be shown without a category assigned.
     */
    var category: ParentalControlCategory? = null
}
