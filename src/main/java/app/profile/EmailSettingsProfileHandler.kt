/*
 * Consumer that fills the email settings screen once the profile arrives: it sets the username and
 * content view, then copies the daily and weekly flags into the switches.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity
import com.dallenia.safepath.family.core.data.model.Profile

class EmailSettingsProfileHandler(val emailSettingsActivity: EmailSettingsActivity) : io.reactivex.rxjava3.functions.Consumer<Profile> {
    override fun accept(profile: Profile) {
        emailSettingsActivity.username = profile.name
        // Content is set only here, so the layout appears only after a successful load.
        emailSettingsActivity.setContentView(emailSettingsActivity.binding.root)

        val emailConfiguration = profile.data.emailConfiguration
        // With no email configuration, the switches keep their layout defaults.
        if (emailConfiguration != null) {
            emailSettingsActivity.binding.dailyEmailsSwitch.isChecked = emailConfiguration.dailyEnabled
            emailSettingsActivity.binding.weeklyEmailsSwitch.isChecked = emailConfiguration.weeklyEnabled
        }
    }
}
