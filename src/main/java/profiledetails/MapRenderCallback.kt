package profiledetails

import app.map.MapRenderer
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

/**
 * Told once the profile map has drawn its markers. Kind 0 follows the first draw after the map
 * became ready, kind 1 a refresh while the recenter button is hidden (the user has not moved the
 * map). Both fit the camera to the devices, unless auto zoom was turned off (the screen was opened
 * half-expanded) or no device has been placed yet.
 */
class MapRenderCallback(private val activity: ProfileDetailsActivity, private val kind: Int) : MapRenderer.Callback {
    override fun onDone() {
        val manager = activity.profileDetailsMapManager
        if (manager.cameraHelper.autoZoomEnabled && manager.cameraHelper.hasBounds()) {
            manager.updateMapPadding(activity.statusBarHeight, activity.mapBottomPadding)
        }
    }
}
