package com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter

import android.widget.TextView
import app.ui.binding2.FilterCategoryStateBinding

// The category-state bottom sheet's views by name. The shared FilterCategoryStateBinding keeps them
// under generic fields, in the order its inflate fills them: filterValueTextView is the title,
// dialogFrame Unmanaged, contentView Allowed and filterDescriptionTextView Not Allowed.

internal val FilterCategoryStateBinding.textViewTitle: TextView
    get() = filterValueTextView as TextView

internal val FilterCategoryStateBinding.textViewUnmanaged: TextView
    get() = dialogFrame as TextView

internal val FilterCategoryStateBinding.textViewAllowed: TextView
    get() = contentView as TextView

internal val FilterCategoryStateBinding.textViewNotAllowed: TextView
    get() = filterDescriptionTextView as TextView
