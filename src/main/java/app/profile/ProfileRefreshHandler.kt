/*
 * On each Unit emission, reloads the container's profile data, passing false and
 * ProfileReloadCallback.INSTANCE.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class ProfileRefreshHandler(val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Unit> {
    override fun accept(unit: Unit) {
        container.loadProfileData(false, ProfileReloadCallback.INSTANCE)
    }
}
