package app.invite

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.invite.InviteSuccessActivity
import com.dallenia.safepath.family.core.activity.main.MainActivity

/**
 * The choices of the invite success screen other than adding more devices, chosen by kind:
 * 0 - start the app: the main screen opens on a cleared stack;
 * 1 - create a new member: the add-member screen opens with the flow flags of this one.
 */
class InviteSuccessClickListener(
    private val activity: InviteSuccessActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val intent = Intent(activity, MainActivity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                activity.startActivity(intent)
                activity.finish()
            }
            else -> {
                val bundle = Bundle()
                bundle.putBoolean("EXTRA_ONBOARDING_FLOW", activity.onboardingFlow)
                bundle.putBoolean("EXTRA_FROM_MAIN", activity.fromMain)
                activity.startActivityByType(StringIds.AddMemberProfileActivity, bundle, -1)
            }
        }
    }
}
