package app.invite

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import y6.d_2

class FeaturePhoneResentCodeDialog(
    private val activity: FeaturePhoneConfirmCodeActivity
) : (d_2) -> d_2 {

    override operator fun invoke(dialog: d_2): d_2 = dialog.apply {
        // Formatted when the dialog is built, so it shows the activity's current phone number.
        val message = activity.getString(StringIds.family_add_feature_phone_code_resent_message, activity.phoneNumber)
        d_2.o(this, StringIds.family_add_feature_phone_code_resent_title, null, 2)
        // The message is passed as text, so no string id is given.
        d_2.g(this, null, message, 5)
        d_2.l(this, StringIds.ok, null, 6)
    }
}
