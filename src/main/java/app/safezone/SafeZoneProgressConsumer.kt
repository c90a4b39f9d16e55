package app.safezone

import com.dallenia.safepath.family.core.activity.safezone.SafeZonesFamilyMembersActivity
import er.c_2
import fr.e_2

class SafeZoneProgressConsumer constructor(private val activity: SafeZonesFamilyMembersActivity) : e_2<c_2> {

    /**
     * Shows the loading indicator once the subscription begins.
     */
    override fun accept(disposable: c_2) {
        activity.setLoadingVisible(true, null)
    }
}
