/*
 * Turns swipe-to-refresh off while page position 1 is selected and on for any other page. The
 * fragment's binding must be non-null when this runs.
 */
package app.ui.screens

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager2.widget.ViewPager2

class SwipeRefreshPageListener(private val fragment: FamilyHubFragment) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        val binding = fragment.binding!!
        (binding.swipeRefreshLayout as SwipeRefreshLayout).isEnabled = position != 1
    }
}
