/*
 * Logs a load error and still sets container.resumed to true, so a failed load leaves the
 * container marked resumed.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer

class ProfileLoadErrorHandler(private val container: SliderCardsViewContainer) : io.reactivex.rxjava3.functions.Consumer<Throwable> {

    override fun accept(error: Throwable) {
        timber.log.Timber.e(error)
        container.resumed = true
    }
}
