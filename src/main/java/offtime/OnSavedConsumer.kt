package offtime

import com.dallenia.safepath.family.core.activity.parentalcontrol.offtime.detail.OffTimeDetailsActivity

class OnSavedConsumer(val activity: OffTimeDetailsActivity) : fr.e_2<er.c_2> {
    /**
     * Every emitted value turns the loading indicator on; the value itself is not read.
     */
    override fun accept(it: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
