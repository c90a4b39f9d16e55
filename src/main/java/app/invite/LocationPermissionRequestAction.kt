package app.invite

import com.dallenia.safepath.family.core.activity.invite.SmartPhoneOrFeaturePhoneActivity
import com.afollestad.materialdialogs.MaterialDialog

class LocationPermissionRequestAction(
    private val activity: SmartPhoneOrFeaturePhoneActivity,
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {

    override operator fun invoke(clickedDialog: MaterialDialog) {
        activity.run {
            // The observer is added to the activity's disposables, which end it with them.
            val permissionResult = runtimePermissionsManager.requestContacts(rxPermissions.get())
            val observer = jr.j_2<Boolean>(
                ContactsPermissionConsumer(this),
                hr.a_2.e
            )
            permissionResult.b(observer)
            disposables.a(observer)
        }
        // Dismisses the dialog given at construction, not clickedDialog.
        dialog.dismiss()
    }
}
