/*
 * Fills in a confirmation dialog for removing the weekend limits, whose Yes button saves the
 * weekend through the activity.
 */
package app.timelimit.weekend

import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.parentalcontrol.timelimit.weekend.TimeLimitsWeekendActivity

class WeekendRemoveDialog(private val activity: TimeLimitsWeekendActivity) : (MaterialDialog) -> MaterialDialog {
    override fun invoke(dialog: MaterialDialog): MaterialDialog {
        // apply configures the dialog passed in and returns that same instance.
        return dialog.apply {
            title(
                StringIds.timelimits_are_you_sure,
                null
            )
            message(
                StringIds.timelimits_remove_weekend,
                null,
                null
            )
            // No passes no click handler, so declining saves nothing.
            negativeButton(
                StringIds.no,
                null,
                null
            )
            positiveButton(
                StringIds.yes,
                null,
                {
                    activity.saveWeekend()
                }
            )
        }
    }
}
