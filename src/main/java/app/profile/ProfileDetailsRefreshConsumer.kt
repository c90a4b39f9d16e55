package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

/**
 * Turns the loading indicator on; nothing in this handler turns it off.
 */
class ProfileDetailsRefreshConsumer(private val activity: ProfileDetailsActivity) : fr.e_2<er.c_2> {
    override fun accept(disposable: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
