package com.dallenia.safepath.family.core.activity.settings.deactivate

import app.ui.binding2.DashboardItemBinding

// The deactivate-account explanation screen's views under the names the activity reads them by (variant 0:
// guideline, continue button, explanation view, toolbar).
val DashboardItemBinding.continueButton: Any?
    get() = viewC

val DashboardItemBinding.explanationView: Any?
    get() = viewE
