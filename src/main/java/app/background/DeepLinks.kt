/*
 * Turns each kind of navigation action into an explicit intent for its screen and starts it from
 * the given context. Because the when is an expression with no else branch, it must cover every
 * NavigationAction subtype, so a new subtype fails to compile until it gets a branch here. Most
 * screens receive only the profile id.
 */
package app.background

import android.app.Activity
import android.content.Context
import android.content.Intent
import app.navigation.NavigationAction
import com.dallenia.safepath.family.core.activity.drive.DriveScoreActivity
import com.dallenia.safepath.family.core.activity.nornezo.NorneZoActivity
import com.dallenia.safepath.family.core.activity.profile.EmailSettingsActivity
import com.dallenia.safepath.family.core.activity.syvitix.SyviTixActivity
import com.dallenia.safepath.family.core.activity.syvitix.contact.ContactActivity

/**
 * Opens the screen a deep link's navigation action names (ContextDeepLinkResolver), with the
 * profile id (and contact id) under the extras those screens read. From a context that is not an
 * activity the screen starts in a new task.
 */
fun openDeepLink(action: NavigationAction, context: Context) {
    // The top-contacts and contacts actions open the same screen: the first sets
    // EXTRA_SHOW_TOP_CONTACTS and passes no contact id, the second passes the contact id instead.
    val intent = when (action) {
        is NavigationAction.NavigateNorneZoAction ->
            Intent(context, NorneZoActivity::class.java)
                .putExtra("EXTRA_PROFILE_ID", action.profileId)
        is NavigationAction.NavigateEmailNotificationSettingsAction ->
            Intent(context, EmailSettingsActivity::class.java)
                .putExtra("EXTRA_PROFILE_ID", action.profileId)
        is NavigationAction.NavigateDriveScoreAction ->
            Intent(context, DriveScoreActivity::class.java)
                .putExtra("EXTRA_PROFILE_ID", action.profileId)
        is NavigationAction.NavigateTopContactsAction ->
            Intent(context, ContactActivity::class.java)
                .putExtra("EXTRA_PROFILE_ID", action.profileId)
                .putExtra("EXTRA_SHOW_TOP_CONTACTS", true)
        is NavigationAction.NavigateContactsAction ->
            Intent(context, ContactActivity::class.java)
                .putExtra("EXTRA_PROFILE_ID", action.profileId)
                .putExtra("EXTRA_CONTACT_ID", action.contactId)
        is NavigationAction.NavigateSyviTixActivityAction ->
            Intent(context, SyviTixActivity::class.java)
                .putExtra("EXTRA_PROFILE_ID", action.profileId)
    }
    // Android refuses to start an activity from a non-activity context, such as the application or
    // a service, unless this flag is set.
    if (context !is Activity) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    // From an activity no flag is added, so the screen opens in that activity's task.
    context.startActivity(intent)
}
