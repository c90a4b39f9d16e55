package profiledetails

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import io.reactivex.rxjava3.functions.Action

/**
 * Scrolls the profile screen's banner list to position once the delay before it has passed. kind
 * 0 scrolls smoothly; any other kind jumps.
 */
class BannerScrollAction(
    private val activity: ProfileDetailsActivity,
    private val position: Int,
    private val kind: Int
) : Action {
    override fun run() {
        val list = activity.bottomSheetBinding.recyclerList
        // A position past the list (for example after the banners changed) is not scrolled to.
        val count = list.adapter?.itemCount ?: 0
        if (position < 0 || position >= count) return
        if (kind == 0) list.smoothScrollToPosition(position) else list.scrollToPosition(position)
    }
}
