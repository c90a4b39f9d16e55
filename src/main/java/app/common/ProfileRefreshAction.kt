package app.common

import app.timelimits.adapter.TimeLimitsAdapter

/**
 * The commit callback of TimeLimitsAdapter.submitList (kind 2): once the new list is shown, and
 * only when the profile's name or image changed, the rows that show the profile (view types 1
 * and 2) are bound again.
 */
class ProfileRefreshAction(
    private val profileChanged: Boolean,
    private val adapter: TimeLimitsAdapter,
    private val kind: Int,
) : Runnable {

    override fun run() {
        if (!profileChanged) return
        adapter.currentList.forEachIndexed { position, item ->
            if (item.viewType == 1 || item.viewType == 2) {
                adapter.notifyItemChanged(position)
            }
        }
    }
}
