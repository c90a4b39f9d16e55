package com.dallenia.safepath.family.core.activity.settings.download

import android.view.View
import app.ui.binding2.FilterCategoryStateBinding

// The personal information download screen's views under the names the activity reads them by (layout state 1:
// description text, download button, title, toolbar).
val FilterCategoryStateBinding.descriptionView: View
    get() = contentView

val FilterCategoryStateBinding.downloadButton: View
    get() = filterValueTextView as View
