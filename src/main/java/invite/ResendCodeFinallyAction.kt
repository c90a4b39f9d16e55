package invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Hides the loading state once a code request has ended, whether it succeeded or failed. The kind
 * tells the request it ends; 0 is the resend of the confirmation code, the only one so far.
 */
class ResendCodeFinallyAction(
    private val activity: FeaturePhoneConfirmCodeActivity,
    private val kind: Int
) : Action {

    override fun run() {
        activity.setLoadingVisible(false, null)
    }
}
