/*
 * Scroll listener for the alerts list. When scrolling stops, it notifies the adapter and announces
 * the first visible alert for accessibility. On every scroll, it passes the horizontal offset to
 * the activity's delayed refresh.
 */
package app.profile

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.family.ui.AlertAdapter
import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity

internal class ProfileScrollListener(private val activity: ProfileDetailsActivity, private val adapter: AlertAdapter) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

        fun handleIdle() {
            adapter.onScrollIdle()
            // The list must use a LinearLayoutManager or this throws ClassCastException. A
            // position without a bound holder, or with a non-alert holder, skips the announcement.
            val scrolledPosition = (recyclerView.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
            activity.run {
                val holder = recyclerView.findViewHolderForAdapterPosition(scrolledPosition)
                if (holder != null && holder is AlertAdapter.AlertViewHolder) {
                    holder.binding.run {
                        val recyclerBinding = bottomSheetBinding
                        // The three views must be TextViews, and their texts are joined with no
                        // separator.
                        val announcement = "${(thirdView as TextView).text}${(extraView as TextView).text}${(subtitleText as TextView).text}"
                        recyclerBinding.recyclerList.announceForAccessibility(announcement)

                    }
                }
            }
        }

        if (newState == RecyclerView.SCROLL_STATE_IDLE) handleIdle()
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Only dx is forwarded; vertical movement is not.
        activity.scheduleDelayedRefresh(dx)
    }
}
