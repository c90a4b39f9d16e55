package app.invite

import android.app.Activity
import android.content.DialogInterface
import com.dallenia.safepath.family.core.activity.invite.PrivilegeEditActivity

/**
 * Cancel listener for two dialogs, chosen by kind: 0 from the privilege-edit constructor (a
 * cancelled type change keeps the profile's current type selected), 1 from the coming-soon
 * constructor (a cancel acts like its button: result code 7 and finish when finishOnDismiss).
 */
class PrivilegeCancelListener private constructor(
    private val kind: Int,
    private val activity: Activity,
    private val flag: Boolean
) : DialogInterface.OnCancelListener {

    constructor(activity: PrivilegeEditActivity, isAdmin: Boolean) : this(0, activity, isAdmin)

    constructor(finishOnDismiss: Boolean, activity: Activity) : this(1, activity, finishOnDismiss)

    override fun onCancel(dialog: DialogInterface?) {
        if (kind == 0) {
            // The asked-for type was not confirmed, so the other option is selected again.
            (activity as PrivilegeEditActivity).updateSelection(!flag, true)
            return
        }
        if (flag) {
            activity.setResult(7)
            activity.finish()
        }
    }
}
