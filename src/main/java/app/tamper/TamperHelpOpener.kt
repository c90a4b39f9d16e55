/*
 * On receiving a Profile, builds a TamperedPermissionsHelpFragment with that profile's name and
 * type as arguments. It then swaps the new fragment in through a FragmentNavigator on the host
 * activity, with a horizontal slide.
 */
package app.tamper

import android.os.Bundle
import app.common2.FragmentNavigator
import com.dallenia.safepath.family.core.activity.permission.tamper.TamperedPermissionsListFragment
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Consumer

class TamperHelpOpener (
    private val fragment: TamperedPermissionsListFragment
) : Consumer<Profile> {

    override fun accept(profile: Profile) {
        val profileName = profile.name
        val profileType = profile.type

        val helpFragment = TamperedPermissionsHelpFragment()
        // These keys must match the ones read in TamperedPermissionsHelpFragment.onCreate. The
        // type goes in as a Serializable.
        helpFragment.arguments = Bundle().apply {
            putString("ARG_PROFILE_NAME", profileName)
            putSerializable("EXTRA_PROFILE_TYPE", profileType)
        }

        FragmentNavigator(fragment.requireActivity()).replaceFragment(
            helpFragment,
            FragmentNavigator.TransitionType.SLIDE_HORIZONTAL,
            true
        )
    }
}
