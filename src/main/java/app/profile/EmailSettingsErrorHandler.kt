package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsErrorHandler(val emailSettingsActivity: EmailSettingsActivity) : fr.e_2<Throwable> {
    override fun accept(t: Throwable) {
        vu.a_2.a.d("Error during getting profile for email settings")
        // A failed profile load closes the screen after logging.
        emailSettingsActivity.finish()
    }
}
