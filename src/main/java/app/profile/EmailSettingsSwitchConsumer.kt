/*
 * Applies a triple of flags to the daily-emails switch on the email settings screen. The first
 * flag shows or hides the switch, and the third sets its separator line. The second flag picks the
 * toggle listener's mode.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsSwitchConsumer(private val activity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Triple<Boolean, Boolean, Boolean>> {
    override fun accept(flags: Triple<Boolean, Boolean, Boolean>) {
        val (showDailyEmails, showCrossline, showBottomLine) = flags
        val dailyEmailsSwitch: View = activity.binding.dailyEmailsSwitch
        // GONE removes the switch from layout entirely instead of leaving blank space.
        dailyEmailsSwitch.visibility = if (showDailyEmails) View.VISIBLE else View.GONE
        activity.binding.dailyEmailsSwitch.setSeparatorVisible(showBottomLine)
        // A true second flag installs listener mode 0, and a false one installs mode 1.
        if (showCrossline) {
            activity.binding.dailyEmailsSwitch.setOnCheckedChangeListener(EmailSettingsSecondaryToggleListener(activity, 0))
        } else {
            activity.binding.dailyEmailsSwitch.setOnCheckedChangeListener(EmailSettingsSecondaryToggleListener(activity, 1))
        }
    }
}
