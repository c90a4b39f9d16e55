package app.invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity

class FeaturePhoneInviteProgressConsumer(
    private val activity: FeaturePhoneInviteActivity
) : fr.e_2<er.c_2> {

    override fun accept(t: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
