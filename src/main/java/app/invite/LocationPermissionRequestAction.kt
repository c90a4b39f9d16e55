/*
 * On the popup's yes click, requests the contacts permission through the activity, sends the
 * result to ContactsPermissionConsumer and dismisses the popup.
 */
package app.invite

import com.dallenia.safepath.family.core.activity.invite.SmartPhoneOrFeaturePhoneActivity
import com.afollestad.materialdialogs.MaterialDialog

class LocationPermissionRequestAction(
    private val activity: SmartPhoneOrFeaturePhoneActivity,
    private val dialog: MaterialDialog
) : (MaterialDialog) -> Unit {

    override operator fun invoke(clickedDialog: MaterialDialog) {
        activity.run {
            val permissionResult = dependencies.requestContacts(rxPermissionsProvider.get())
            // The observer handles only results. Errors are reported as unhandled through RxJava's
            // global error handler, and completion and subscription do nothing.
            val observer = io.reactivex.rxjava3.internal.observers.LambdaObserver<Boolean>(
                ContactsPermissionConsumer(this),
                io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION, io.reactivex.rxjava3.internal.functions.Functions.emptyConsumer()
            )
            permissionResult.subscribe(observer)
            // Adding the observer to the activity's disposables lets it be disposed together with
            // the activity's other subscriptions.
            disposables.add(observer)
        }
        // The popup is dismissed whatever the permission result turns out to be.
        dialog.dismiss()
    }
}
