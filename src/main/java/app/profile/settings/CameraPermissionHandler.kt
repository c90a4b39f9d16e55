/*
 * Handles the camera permission result: when granted it starts taking an avatar photo, otherwise
 * it slides in an explanation screen titled with the profile settings title.
 */
package app.profile.settings

import app.common2.FragmentNavigator
import vm.ProfileSettingsFragment as ExplanationFragment
import app.functions.Consumer2
import app.resources4.LayoutIds
import app.resources4.StringIds

class CameraPermissionHandler<T>(private val fragment: ProfileSettingsFragment) : Consumer2<T> {
    override fun accept(T: T) {
        // The value is cast to Boolean, so any other type throws.
        if (T as Boolean) {
            fragment.selectAvatarHelper.takePhoto()
        } else {
            val activity = fragment.activity
            // With no attached activity, nothing is shown.
            val navigator = if (activity != null) FragmentNavigator(activity) else null
            navigator?.replaceWithAnimation(
                ExplanationFragment.newInstance(
                    LayoutIds.fragment_camera_denied_explanation, fragment.getString(
                        StringIds.profile_settings_toolbar_title
                    ), true
                ),
                FragmentNavigator.TransitionType.SLIDE_HORIZONTAL
            )
        }
    }
}
