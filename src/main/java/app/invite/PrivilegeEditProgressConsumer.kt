package app.invite

import com.dallenia.safepath.family.core.activity.invite.PrivilegeEditActivity

class PrivilegeEditProgressConsumer(
    private val activity: PrivilegeEditActivity
) : fr.e_2<er.c_2> {

    /**
     * Ignores the value; any call turns the loading indicator on.
     */
    override fun accept(t: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
