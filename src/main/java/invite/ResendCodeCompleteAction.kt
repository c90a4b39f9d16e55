package invite

import app.resources4.StringIds
import com.afollestad.materialdialogs.MaterialDialog
import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Tells the user a new confirmation code was sent to the feature phone. The kind tells the request
 * that completed; 0 is the resend of the confirmation code, the only one so far.
 */
class ResendCodeCompleteAction(
    private val activity: FeaturePhoneConfirmCodeActivity,
    private val kind: Int
) : Action {

    override fun run() {
        activity.queryWithTransform { dialog: MaterialDialog ->
            dialog.apply {
                title(StringIds.family_add_feature_phone_code_resent_title)
                message(StringIds.family_add_feature_phone_code_resent_message)
                positiveButton(StringIds.ok)
            }
        }
    }
}
