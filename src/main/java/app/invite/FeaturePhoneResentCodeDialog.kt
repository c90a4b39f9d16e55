/*
 * Fills a given dialog to confirm that the verification code was resent, and names the activity's
 * phone number in the message.
 */
package app.invite

import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import com.afollestad.materialdialogs.MaterialDialog

class FeaturePhoneResentCodeDialog(
    private val activity: FeaturePhoneConfirmCodeActivity
) : (MaterialDialog) -> MaterialDialog {

    override operator fun invoke(dialog: MaterialDialog): MaterialDialog = dialog.apply {
        // The phone number is read when the dialog is built, so the message shows the activity's
        // value at that moment.
        val message = activity.getString(StringIds.family_add_feature_phone_code_resent_message, activity.phoneNumber)
        title(StringIds.family_add_feature_phone_code_resent_title)
        message(text = message)
        positiveButton(StringIds.ok)
    }
}
