package app.invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity

class FeaturePhoneConfirmProgressConsumer(
    private val activity: FeaturePhoneConfirmCodeActivity
) : fr.e_2<er.c_2> {

    /**
     * Ignores the value; any call turns the loading indicator on.
     */
    override fun accept(t: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
