/*
 * Reacts to a loaded device list and profile by refreshing the slider's history. An empty list
 * clears the history items at once. A non-empty list starts an asynchronous history load only when
 * the interactor allows feature cards for the profile; otherwise nothing changes.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.SliderCardsViewContainer
import com.dallenia.safepath.family.core.component.SliderCardView
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile

class DevicesProfileHandler(val container: SliderCardsViewContainer) : (List<Device>, Profile) -> Unit {

    override fun invoke(devices: List<Device>, profile: Profile) {
        val sliderContainer = container
        if (devices.isEmpty()) {
            (sliderContainer.binding.sliderF as SliderCardView).setHistoryItems(emptyList())
        } else if (sliderContainer.profileInteractor.canShowFeatureCards(profile)) {
            val disposables = sliderContainer.compositeDisposable
            // The history is loaded on the io scheduler and delivered on the main thread, with
            // results going to SliderEventsHandler and errors to EventsErrorHandler.
            val history = sliderContainer.profileInteractor.loadHistory(profile, sliderContainer.activity)
                .subscribeOn(sliderContainer.schedulerProvider.ioScheduler()).observeOn(sliderContainer.schedulerProvider.mainThreadScheduler())
            val observer = io.reactivex.rxjava3.internal.operators.maybe.MaybeCallbackObserver<Any?>(
                    SliderEventsHandler(sliderContainer),
                    EventsErrorHandler(sliderContainer),
                    io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION
            )
            history.subscribe(observer)
            // The observer is registered in the container's composite disposable, so disposing
            // that container-owned set cancels a history load still in flight.
            disposables.add(observer)
        }
    }
}
