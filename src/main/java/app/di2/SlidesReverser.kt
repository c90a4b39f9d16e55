/*
 * Reverses the slide order when the activity's layout direction is right-to-left, and returns the
 * list unchanged otherwise.
 */
package app.di2

import android.view.View
import carousel.CarouselSlide
import io.reactivex.rxjava3.functions.Function

class SlidesReverser(val activity: WhatsNewActivity) : Function<List<CarouselSlide>, List<CarouselSlide>> {
    override fun apply(slides: List<CarouselSlide>): List<CarouselSlide> {
        if (activity.getResources().getConfiguration().layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // reversed() builds a new list and leaves the input list as it was.
            return slides.reversed()
        }

        return slides
    }
}
