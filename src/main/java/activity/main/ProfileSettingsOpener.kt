/*
 * Opens the settings screen for a chosen profile. The profile id is stored as a Long under
 * EXTRA_PROFILE_ID, the ProfileSettingsActivity type is started with that bundle, and the drawer
 * is closed afterwards.
 */
package activity.main

import android.os.Bundle
import app.resources4.StringIds
import com.dallenia.safepath.family.core.activity.main.NavigationViewContainer
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer

class ProfileSettingsOpener(private val navigationContainer: NavigationViewContainer) :
    Consumer<Profile> {
    override fun accept(value: Profile) {
        val bundle = Bundle()
        bundle.putLong("EXTRA_PROFILE_ID", value.id.toLong())
        navigationContainer.activity.startActivityByTypeWithFlags(
            StringIds.ProfileSettingsActivity,
            bundle,
            -1
        )
        navigationContainer.drawerLayout.closeDrawers()
    }
}
