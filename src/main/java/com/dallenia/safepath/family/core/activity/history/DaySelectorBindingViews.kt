package com.dallenia.safepath.family.core.activity.history

import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.ProfileBinding
import com.dallenia.safepath.family.core.component.dayselector.DaySelectorRecyclerView

/*
 * The day selector's views as ProfileBinding.bindAppBarView stores them: the list of days in
 * fifthView and the tappable title row in sixthView.
 */

val ProfileBinding.daySelectorRecyclerView: DaySelectorRecyclerView
    get() = fifthView as DaySelectorRecyclerView

val ProfileBinding.titleLinearLayout: ConstraintLayout
    get() = sixthView as ConstraintLayout
