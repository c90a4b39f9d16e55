/*
 * Picks the activity's main slides when video assets are provided and its fallback slides
 * otherwise. The chosen list is loaded on the IO scheduler, reordered by SlidesReverser, and
 * delivered on the main thread to SlidesConsumer.
 */
package app.di2

import carousel.CarouselSlide
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer

class SlidesSourceObserver(val activity: WhatsNewActivity) : Consumer<Boolean> {
    override fun accept(areVideoAssetsProvided: Boolean) {
        val source: Single<List<CarouselSlide>> =
            if (areVideoAssetsProvided) activity.slides else activity.fallbackSlides
        val slides = source.map(SlidesReverser(activity))
            .subscribeOn(activity.schedulerProvider.ioScheduler())
            .observeOn(activity.schedulerProvider.mainThreadScheduler())
        // Holding the subscription in the activity's disposables lets onDestroy cancel a load that
        // has not finished.
        activity.disposables.add(slides.subscribe(SlidesConsumer(activity)))
    }
}
