/*
 * For each loaded profile list, enqueues a geofence refresh and sends devices through WearSync
 * when the fragment has an activity. The profiles are then applied to the fragment whether or not
 * an activity exists.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.geofence.GeofenceJobIntentService

class ProfilesLoadedConsumer(private val fragment: FamilyHubFragment) : io.reactivex.rxjava3.functions.Consumer<List<ProfileWithDevices>> {

    override fun accept(profiles: List<ProfileWithDevices>) {
        this@ProfilesLoadedConsumer.fragment.activity?.let { activity ->
            GeofenceJobIntentService.enqueueRefresh(activity, false)

            com.bumptech.glide.WearSync.sendDevices(activity)
        }

        FamilyHubFragment.applyProfiles(fragment, profiles)
    }
}
