package dayselector

import app.detail.actions.ConstraintHelper
import com.dallenia.safepath.family.core.data.model.DaySelectorDay

/** The day's weekday as one letter, as the day selector shows it. */
val DaySelectorDay.dayOfWeekLetter: String
    get() = ConstraintHelper.dayOfWeekLetter(this)

/** The day's date as the day selector formats it. */
val DaySelectorDay.formatDayDate: String
    get() = ConstraintHelper.formatDayDate(this)

/** The day's label in the day selector (today, yesterday or the weekday). */
val DaySelectorDay.dayLabel: String
    get() = ConstraintHelper.dayLabel(this)
