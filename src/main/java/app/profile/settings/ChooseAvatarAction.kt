/*
 * Opens the avatar chooser for the settings fragment's profile, passing the profile id as an extra
 * and launching through the fragment's result launcher.
 */
package app.profile.settings

import android.content.Intent
import com.dallenia.safepath.family.core.activity.invite.ChooseAvatarActivity

class ChooseAvatarAction(val fragment: ProfileSettingsFragment) : Function0<Unit> {

    override fun invoke() {
        val intent = Intent(fragment.activity, ChooseAvatarActivity::class.java)
        intent.putExtra("EXTRA_PROFILE_ID", fragment.profileId)
        fragment.avatarPickerLauncher.launch(intent)
    }
}
