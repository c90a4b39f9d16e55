package app.profile

import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity

class EmailSettingsRefreshConsumer(private val activity: EmailSettingsActivity) : fr.e_2<er.c_2> {
    override fun accept(it: er.c_2) {
        // Ignores the received value and only turns the loading indicator on.
        activity.setLoadingVisible(true, null)
    }
}
