package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsErrorConsumer(private val activity: EmailSettingsActivity) : fr.e_2<Throwable> {
    override fun accept(error: Throwable) {
        // Logs the error, then closes the screen instead of staying open.
        vu.a_2.a.e(error)
        activity.finish()
    }
}
