/*
 * When a profile arrives, asks the invite activity to send the invitation using that profile's id
 * and the raw and parsed phone numbers captured at construction.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneInviteActivity
import com.dallenia.safepath.family.core.data.model.Profile

class FeaturePhoneInviteProfileConsumer(
    private val activity: FeaturePhoneInviteActivity,
    private val rawNumber: String,
    private val parsedNumber: com.google.i18n.phonenumbers.Phonenumber.PhoneNumber
) : io.reactivex.rxjava3.functions.Consumer<Profile> {

    override fun accept(t: Profile) {
        activity.sendInvitation(t.id.toLong(), rawNumber, parsedNumber)
    }
}
