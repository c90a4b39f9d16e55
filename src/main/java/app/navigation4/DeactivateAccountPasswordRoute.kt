/*
 * Destination whose Args carry an ActivityResultLauncher, which PrivacyNavigator hands to the
 * Navigator when starting DeactivateAccountPasswordActivity.
 */
package app.navigation4

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import navigation.Destination

class DeactivateAccountPasswordRoute(resultLauncher: ActivityResultLauncher<Intent>)
    : Destination<DeactivateAccountPasswordRoute.Args>(Args(resultLauncher)) {
    data class Args(
        val resultLauncher: ActivityResultLauncher<Intent>,
    ) : Destination.Args()
}
