package app.safezone

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity

class ShowProgressOnSuccess(private val activity: SafeZonesFamilyMembersActivity) : fr.e_2<er.c_2> {
    override fun accept(t: er.c_2) {
        // Turns the loading indicator on; the received value is ignored.
        activity.setLoadingVisible(true, null)
    }
}
