package com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter

import android.widget.TextView
import app.ui.binding2.FilterCategoryStateBinding

// The category-state bottom sheet's views by name. The shared FilterCategoryStateBinding keeps them
// under generic fields, as FiltersActivity.showCategoryStateSheet reads them: secondTextView is the
// title, thirdTextView Unmanaged, contentView Allowed and firstTextView Not Allowed.

internal val FilterCategoryStateBinding.textViewTitle: TextView
    get() = secondTextView

internal val FilterCategoryStateBinding.textViewUnmanaged: TextView
    get() = thirdTextView

internal val FilterCategoryStateBinding.textViewAllowed: TextView
    get() = contentView as TextView

internal val FilterCategoryStateBinding.textViewNotAllowed: TextView
    get() = firstTextView
