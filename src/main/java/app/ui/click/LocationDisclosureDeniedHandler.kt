/*
 * A bound function reference to the activity's onLocationDisclosureDialogDenied, used as the deny
 * callback. It logs the enable-later event with onboarding parameters, then moves on without
 * requesting any permission.
 */
package app.ui.click

import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity
import kotlin.jvm.internal.FunctionReferenceImpl

class LocationDisclosureDeniedHandler(owner: Any?) :
    FunctionReferenceImpl(
        0,
        owner,
        LocationPermissionActivity::class.java,
        "onLocationDisclosureDialogDenied",
        "onLocationDisclosureDialogDenied()V",
        0
    ),
    () -> Any? {

    override fun invoke() {
        val act = receiver as LocationPermissionActivity
        act.analytics.notifyEvent("LocationPermissionEnableLaterBtn", act.buildOnboardingEventParams())
        act.routeNextScreen()
    }
}
