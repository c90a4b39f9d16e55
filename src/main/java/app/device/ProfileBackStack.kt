/*
 * Fills a TaskStackBuilder so that opening a profile's alerts also rebuilds the screens beneath
 * it.
 */
package app.device

import android.content.Context
import android.content.Intent
import com.dallenia.safepath.family.core.activity.main.MainActivity
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import androidx.core.app.TaskStackBuilder

fun buildProfileBackStack(
    backStack: TaskStackBuilder,
    context: Context,
    profileId: Long,
) {
    // The main screen is added first, so Back from the profile details returns to it.
    backStack.addNextIntent(Intent(context, MainActivity::class.java))
    // Opens the profile details with the alerts tab selected.
    backStack.addNextIntent(
        ProfileDetailsActivity.newIntent(
            context,
            profileId,
            selectAlertsTabToBeOpened = true
        )
    )
}
