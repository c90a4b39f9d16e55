/*
 * A bound no-argument function reference to the location activity's
 * onLocationDisclosureDialogAllowed, usable as the disclosure dialog's allow callback. On invoke
 * it logs an event with onboarding parameters. It then either requests location permissions
 * in-app, passing results to LocationPermissionResultConsumer, or opens the app's settings page.
 */
package app.ui.click

import app.device.ActivityIntents
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class LocationDisclosureAllowedHandler(owner: Any?) :
    FunctionReferenceImpl(
        0,
        owner,
        LocationPermissionActivity::class.java,
        "onLocationDisclosureDialogAllowed",
        "onLocationDisclosureDialogAllowed()V",
        0
    ),
    () -> Any? {

    override fun invoke() {
        // The receiver is the owner given at construction; an owner that is not a
        // LocationPermissionActivity fails this cast.
        val act = receiver as LocationPermissionActivity
        act.analytics.notifyEvent("LocationPermissionEnableBtn", act.buildOnboardingEventParams())
        if (act.runtimePermissionsManager.shouldShowPermissionRationale(
                act,
                act.rxPermissionsProvider.get()
            )
        ) {
            // The subscription is kept in the activity's disposables rather than left
            // unreferenced.
            act.disposables.add(
                act.runtimePermissionsManager
                    .requestLocationPermissions(act.rxPermissionsProvider.get())
                    .subscribe(LocationPermissionResultConsumer(act))
            )
        } else {
            ActivityIntents.openAppSettings(act)
        }
    }
}
