/*
 * Applies a profile list and a boolean mode flag to the fragment's profile cards, matching cards
 * to profiles by profile id. When the same ids arrive in the same order and the flag is unchanged,
 * it rebinds the existing cards in place. Otherwise it rebinds and lays out the cards again. The
 * fragment's profiles, isHomeBaseVisible and layoutPending fields carry state between calls, so
 * each call compares against the one before.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.ProfileWithDevices

class ProfileStateConsumer(private val viewModel: ProfileListFragment) :
    io.reactivex.rxjava3.functions.Consumer<Pair<List<ProfileWithDevices>?, Boolean>> {

    /** Whether the signed-in profile may open the profile cards: only an Admin profile may. */
    companion object : io.reactivex.rxjava3.functions.Function<com.dallenia.safepath.family.core.data.model.Profile, Boolean> {
        override fun apply(profile: com.dallenia.safepath.family.core.data.model.Profile): Boolean =
            profile.type == com.dallenia.safepath.family.core.data.model.ProfileType.Admin
    }

    override fun accept(profiles: Pair<List<ProfileWithDevices>?, Boolean>) {
        val newList = profiles.first ?: emptyList<ProfileWithDevices>()

        val isHome = profiles.second

        // layoutPending becomes true whenever the flag differs from the one stored by the previous
        // call.
        viewModel.layoutPending = if (isHome != viewModel.isHomeBaseVisible) {
            true
        } else {
            false
        }

        val profileViews = viewModel.getProfileViews()

        // A card with no profile is keyed by null, and when two cards share a key the last one
        // wins.
        val existingViewMap = profileViews.map { card -> Pair(card.profileWithDevices?.profile?.id, card) }.toMap()

        if (newList.isEmpty()) {
            // An empty list still goes through the full bind and layout, with no profiles to bind.
            viewModel.layoutProfileViews(viewModel.bindProfileViews(emptyList(), existingViewMap), isHome)
        } else {
            val profileCountChanged = newList.size != viewModel.profiles.size

            // Ids are only compared position by position when both lists have the same size.
            val profileIdChanged = !profileCountChanged && newList.indices.any { index ->
                newList[index].profile.id != viewModel.profiles[index].profile.id
            }

            // Fast path: same count, same ids in the same order and no pending layout. A profile
            // with no matching card is skipped here rather than added.
            if ((!profileCountChanged && !profileIdChanged) && !viewModel.layoutPending) {
                newList.forEach { p ->
                    val view = existingViewMap.get(p.profile.id)

                    if (view != null) {
                        viewModel.bindProfileView(view, p)
                    }
                }
            } else {
                val views = viewModel.bindProfileViews(newList, existingViewMap)

                viewModel.layoutProfileViews(views, isHome)
            }
        }

        if (viewModel.firstLayout) {
            viewModel.firstLayout = false
        }

        // Both values are stored last, so the next call compares against this call's input.
        viewModel.isHomeBaseVisible = isHome

        viewModel.profiles = newList
    }
}
