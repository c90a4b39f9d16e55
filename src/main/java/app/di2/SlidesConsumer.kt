/*
 * Fills the carousel adapter with the loaded slides and, unless the list is empty, makes the first
 * slide current, logs it and refreshes the menu.
 */
package app.di2

import carousel.CarouselSlide
import io.reactivex.rxjava3.functions.Consumer

class SlidesConsumer(val activity: WhatsNewActivity) : Consumer<List<CarouselSlide>> {
    override fun accept(slides: List<CarouselSlide>) {
        activity.adapter.submitList(slides)
        if (!slides.isEmpty()) {
            activity.currentSlide = slides.first()
            activity.selectSlide(0, false)
            activity.invalidateOptionsMenu()
        }
    }
}
