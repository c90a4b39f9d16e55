/*
 * Maps six privacy and account-removal routes to their activities. destinations() declares which
 * route classes this registry handles. navigate dispatches on the concrete route type, builds an
 * Intent for the matching activity and hands it to the Navigator. Two routes differ from the rest:
 * the privacy settings screen opens with FLAG_ACTIVITY_CLEAR_TOP, and the deactivate-account
 * password screen passes the launcher from its route arguments instead of null.
 */
package app.navigation4

import android.content.Context
import android.content.Intent
import navigation.Destination
import navigation.NavigationRegistry
import navigation.Navigator
import com.dallenia.safepath.family.core.activity.settings.PrivacySettingActivity
import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountExplanationActivity
import com.dallenia.safepath.family.core.activity.settings.deactivate.DeactivateAccountPasswordActivity
import com.dallenia.safepath.family.core.activity.settings.delete.DeleteLocationDataActivity
import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationAuthenticationActivity
import com.dallenia.safepath.family.core.activity.settings.download.PersonalInformationDownloadActivity

class PrivacyNavigator : NavigationRegistry {
    /**
     * A route added here also needs a branch in navigate, since an unmatched destination falls
     * through and nothing opens.
     */
    override fun destinations(): Set<Class<out Destination<*>>> = setOf(
        // Activities
        DeleteLocationDataRoute::class.java,
        PersonalInformationAuthenticationRoute::class.java,
        DeactivateAccountExplanationRoute::class.java,
        PersonalInformationDownloadRoute::class.java,
        PrivacySettingRoute::class.java,
        DeactivateAccountPasswordRoute::class.java
    )

    override fun navigate(
        navigator: Navigator,
        context: Context,
        destination: Destination<*>,
    ) {
        // Dispatch is by runtime type of the destination.
        when (destination) {
            is DeleteLocationDataRoute -> navigator.startActivity(context, Intent(context, DeleteLocationDataActivity::class.java), null)
            is PersonalInformationAuthenticationRoute -> navigator.startActivity(context, Intent(context, PersonalInformationAuthenticationActivity::class.java), null)
            is DeactivateAccountExplanationRoute -> navigator.startActivity(context, Intent(context, DeactivateAccountExplanationActivity::class.java), null)
            is PersonalInformationDownloadRoute -> navigator.startActivity(context, Intent(context, PersonalInformationDownloadActivity::class.java), null)
            is PrivacySettingRoute -> {
                // If a PrivacySettingActivity is already in the task, the activities above it are
                // closed instead of another copy being stacked on top.
                val intent = Intent(context, PrivacySettingActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                navigator.startActivity(context, intent, null)
            }
            is DeactivateAccountPasswordRoute -> {
                val intent = Intent(context, DeactivateAccountPasswordActivity::class.java)
                // The launcher from DeactivateAccountPasswordRoute.Args goes to the Navigator in
                // place of null; it is the only route here that supplies one.
                navigator.startActivity(context, intent, destination.args.resultLauncher)
            }
        }
    }
}
