/*
 * Applies a privacy flag to the profile type row. It shows or hides the row's value icon and, for
 * editable profiles whose type is Admin or Viewer, attaches an AdminPrivilegeClickListener
 * carrying that flag.
 */
package app.profile.settings

import android.view.View
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileType
import io.reactivex.rxjava3.functions.Consumer

class ProfileTypeVisibilityConsumer<T>(
    private val fragment: ProfileSettingsFragment,
    private val profile: Profile,
    private val editable: Boolean,
) : Consumer<T> {

    override fun accept(t: T) {
        with(fragment) {
            val isPrivacyEnabled: Boolean = t as Boolean
            val type = profile.type
            val enabled = editable
            // A null list of supported types counts as empty, which fails the check below and
            // hides the icon.
            val accountRoles = clientConfigurationService.getSupportedProfileTypes() ?: emptyList()
            val minimalRoles = arrayOf(ProfileType.Admin, ProfileType.Viewer).toList()
            // The profile type can only be switched when the account supports both Viewer and Admin.
            if (accountRoles.contains(ProfileType.Viewer) && accountRoles.contains(ProfileType.Admin)) {
                // The icon follows the privacy flag: true shows it and false hides it.
                profileTypeBinding.profileTypeValueImageView.visibility = if (isPrivacyEnabled) View.VISIBLE else View.GONE
                // An editable Child profile gets no listener while an editable Admin profile does.
                // A non-editable profile never gets one.
                if (enabled && minimalRoles.contains(type)) {
                    profileTypeBinding.view.setOnClickListener(
                            AdminPrivilegeClickListener(isPrivacyEnabled, fragment),
                        )
                }
            } else profileTypeBinding.profileTypeValueImageView.visibility = View.GONE
        }
    }
}
