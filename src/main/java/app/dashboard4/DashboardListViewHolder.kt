/*
 * Holds a list card whose rows come from the given HistoryAdapter. The init block gives the inner
 * RecyclerView a LinearLayoutManager and the adapter. It sends taps on the "more" text to
 * onListMore and taps on the first view to onErrorRetry. There is no bind override, so binding
 * this holder changes nothing.
 */
package app.dashboard4

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.ProfileBinding
import app.history.HistoryAdapter

class DashboardListViewHolder(
    binding: ProfileBinding,
    adapter: HistoryAdapter,
    listener: MoreClickListener
) : DashboardItemViewHolder(binding.rootView) {

    interface MoreClickListener {
        fun onListMore()

        fun onErrorRetry()
    }

    init {
        with(binding.sixthView as androidx.recyclerview.widget.RecyclerView) {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        }
        // Clips child views to the root's outline, so content drawn inside follows the root's
        // background shape.
        binding.rootView.clipToOutline = true
        (binding.thirdView as android.widget.TextView).run {
            visibility = View.VISIBLE
        }
        (binding.thirdView as android.widget.TextView).setOnClickListener { listener.onListMore() }
        binding.firstView.setOnClickListener { listener.onErrorRetry() }
    }

    companion object {
        const val viewType = 0
    }
}
