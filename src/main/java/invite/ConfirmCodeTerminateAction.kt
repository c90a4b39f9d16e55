package invite

import com.dallenia.safepath.family.core.activity.invite.FeaturePhoneConfirmCodeActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Hides the loading state when the code check ends, whether it succeeded or failed. The kind tells
 * the request it ends; 1 is the check of the entered confirmation code.
 */
class ConfirmCodeTerminateAction(
    private val activity: FeaturePhoneConfirmCodeActivity,
    private val kind: Int
) : Action {

    override fun run() {
        activity.setLoadingVisible(false, null)
    }
}
