/*
 * Rx BiFunction that stores both profiles on the view model as a side effect, then returns them as
 * a collision-first pair.
 */
package app.collision

import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.BiFunction

class CollisionProfileMerger(
    val viewModel: CollisionViewModel,
) : BiFunction<Profile, Profile, Pair<Profile, Profile>> {

    override fun apply(collisionProfile: Profile, ownProfile: Profile): Pair<Profile, Profile> {
        viewModel.collisionProfile = collisionProfile
        viewModel.ownProfile = ownProfile
        return collisionProfile to ownProfile
    }
}
