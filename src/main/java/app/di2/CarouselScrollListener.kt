/*
 * When the carousel stops scrolling, takes the first visible position, mirrors it in right-to-left
 * layouts, and makes the slide at that index the activity's current slide. It then passes the
 * position to selectSlide for logging and refreshes the options menu.
 */
package app.di2

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import carousel.CarouselSlide

class CarouselScrollListener(val layoutManager: LinearLayoutManager, val activity: WhatsNewActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // State 0 is RecyclerView's idle state, so this runs once a swipe has settled, not on
        // every scroll frame.
        if (newState == 0) {
            var i = layoutManager.findFirstVisibleItemPosition()
            val isRtl = activity.getResources().getConfiguration().layoutDirection == View.LAYOUT_DIRECTION_RTL
            if (isRtl) {
                // Mirrors the index for right-to-left layouts; with 5 slides, visible position 1
                // becomes 5 - 1 - 1 = 3.
                i = activity.adapter.currentList.size - 1 - i
            }

            activity.currentSlide = activity.adapter.currentList[i] as CarouselSlide
            activity.selectSlide(i, false)
            activity.invalidateOptionsMenu()
        }
    }
}
