package com.dallenia.safepath.family.core.activity.parentalcontrol

import app.ui.binding2.TimePeriodBinding

/* The bed time details screen names the time period's two pickers with a View suffix. */

val TimePeriodBinding.startTimePickerView: TimePickerView
    get() = startTimePicker

val TimePeriodBinding.endTimePickerView: TimePickerView
    get() = endTimePicker
