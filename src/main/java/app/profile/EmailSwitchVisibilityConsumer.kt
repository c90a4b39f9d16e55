/*
 * Applies a pair of flags to the weekly-emails switch. The first flag sets its visibility, and the
 * second picks the mode of its toggle listener.
 */
package app.profile

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSwitchVisibilityConsumer(private val activity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Pair<Boolean, Boolean>> {

    override fun accept(pair: Pair<Boolean, Boolean>) {

        val showWeeklyReportSwitch = pair.first
        val emailSettingsVisible = pair.second

        with (activity) {
            // GONE removes the switch from the layout, not just from view.
            binding.weeklyEmailsSwitch.visibility = if (showWeeklyReportSwitch) View.VISIBLE else View.GONE

            // Each emission replaces the previous listener. A true second flag gives mode 0, and
            // false gives mode 1.
            if (emailSettingsVisible) {
                binding.weeklyEmailsSwitch.setOnCheckedChangeListener(EmailSettingsPrimaryToggleListener(activity, 0))
            } else {
                binding.weeklyEmailsSwitch.setOnCheckedChangeListener(EmailSettingsPrimaryToggleListener(activity, 1))
            }
        }
    }

}
