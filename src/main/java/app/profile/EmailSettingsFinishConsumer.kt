package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsFinishConsumer(private val activity: EmailSettingsActivity) : fr.e_2<Throwable> {
    override fun accept(error: Throwable) {
        // Any error is logged, and then the activity is finished.
        vu.a_2.a.e(error)
        activity.finish()
    }
}
