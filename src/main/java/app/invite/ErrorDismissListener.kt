package app.invite

import android.app.Activity
import android.content.DialogInterface
import api.error.ErrorType

/**
 * Dismiss listener of the privilege screens' error dialogs (kind 0: PrivilegeChooserActivity,
 * kind 1: PrivilegeEditActivity). As with the app's other error-dialog listeners, only a CONFLICT
 * error closes the screen; after any other error the user stays and can try again.
 */
class ErrorDismissListener(
    private val activity: Activity,
    private val errorType: ErrorType?,
    private val kind: Int
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        if (errorType == ErrorType.CONFLICT) {
            activity.finish()
        }
    }
}
