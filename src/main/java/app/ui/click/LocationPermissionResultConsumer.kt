/*
 * Decides where the location permission screen goes after a request, given a map from permission
 * names to results. A full grant routes onward after an optional drive settings check. A denial
 * that still allows a rationale may show the background rationale dialog. Every other case routes
 * onward directly.
 */
package app.ui.click

import android.os.Build
import jonathanfinerty.once.Once
import app.resources4.R
import com.dallenia.safepath.family.core.activity.permission.LocationPermissionActivity
import com.tbruyelle.rxpermissions3.Permission
import io.reactivex.rxjava3.functions.Consumer

class LocationPermissionResultConsumer(
    private val activity: LocationPermissionActivity
) : Consumer<Map<String, Permission>> {

    override fun accept(permissionsMap: Map<String, Permission>) {
        activity.refreshPermissionState()
        val foreground: Permission? =
            permissionsMap["android.permission.ACCESS_FINE_LOCATION"]
        // Below Android 10 (Q) background location is not looked up, so it stays null and counts
        // as granted below.
        val background: Permission? =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                permissionsMap["android.permission.ACCESS_BACKGROUND_LOCATION"]
            else
                null

        val ctx = activity
        if (foreground == null) {
            ctx.routeNextScreen()
        } else {
            // For example, fine location granted with background null passes. Fine location
            // granted with background denied on Q or later falls through to the rationale check.
            if (foreground.granted
                && (background == null || background.granted)
            ) {
                if (ctx.driveManager.isSetup) {
                    ctx.driveManager.checkSettings()
                }
                ctx.routeNextScreen()
            } else if (foreground.shouldShowRequestPermissionRationale
                || (background != null && background.shouldShowRequestPermissionRationale)
            ) {
                // The dialog is offered only while this Once tag is not marked done; this code
                // only reads the tag.
                if (!Once.beenDone("ONCE_LOCATION_PERMISSION_DENIED_NEVER_ASK_AGAIN")) {
                    ctx.refreshPermissionState()
                    // On Android 11 (R) and later, granted fine location with only background
                    // denied skips the dialog. Otherwise the dialog shows, using the Android 10+
                    // wording from Q on.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R || !foreground.granted) {
                        ctx.queryWithTransform(
                            LocationBackgroundRationaleDialogBuilder(
                                ctx,
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                    R.string.location_permission_access_background_required_content_android10_and_above
                                else
                                    R.string.location_permission_access_background_required_content
                            )
                        )
                    } else {
                        ctx.routeNextScreen()
                    }
                } else {
                    ctx.routeNextScreen()
                }
            } else {
                // A denial where neither permission would show a rationale gets no dialog.
                ctx.routeNextScreen()
            }
        }
    }
}
