package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class ProfileLoadErrorHandler(private val container: SliderCardsViewContainer) : fr.e_2<Throwable> {

    override fun accept(error: Throwable) {
        vu.a_2.a.e(error)
        // Marks the container resumed even though loading failed.
        container.resumed = true
    }
}
