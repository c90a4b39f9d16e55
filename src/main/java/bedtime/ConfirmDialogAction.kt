/*
 * Fills a dialog that asks the user to confirm a bed time switch change. Both buttons hand the
 * same activity, switch and enabled value to SetBedTimeSummaryActivity.onSwitchChanged, and differ
 * only in the last argument.
 */
package bedtime

import androidx.appcompat.widget.SwitchCompat
import com.dallenia.safepath.family.core.activity.parentalcontrol.SetBedTimeSummaryActivity
import com.afollestad.materialdialogs.MaterialDialog
import app.resources4.StringIds

class ConfirmDialogAction(
    private val activity: SetBedTimeSummaryActivity,
    private val switchView: SwitchCompat,
    private val enabled: Boolean
) :
    (MaterialDialog) -> MaterialDialog {
    override fun invoke(builder: MaterialDialog): MaterialDialog {
        builder.title(StringIds.timelimits_are_you_sure)
        builder.message(StringIds.dialog_title)
        // Confirming passes false as the last argument.
        builder.positiveButton(StringIds.yes) {
            SetBedTimeSummaryActivity.onSwitchChanged(
                activity,
                switchView,
                enabled,
                false
            )
        }
        // Declining passes true, the opposite of the positive button.
        builder.negativeButton(StringIds.no) {
            SetBedTimeSummaryActivity.onSwitchChanged(
                activity,
                switchView,
                enabled,
                true
            )
        }
        return builder
    }
}
