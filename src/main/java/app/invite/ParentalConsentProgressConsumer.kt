package app.invite

import com.dallenia.safepath.family.core.activity.invite.ParentalConsentActivity

class ParentalConsentProgressConsumer(
    private val activity: ParentalConsentActivity
) : fr.e_2<er.c_2> {

    override fun accept(t: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
