package app.callback

import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity

class ConsentRefreshConsumer<T>(@JvmField val activity: ParentalConsentInfoActivity) : fr.e_2<er.c_2> {
    /**
     * Any received value shows the loading state; the value itself is ignored.
     */
    override fun accept(t: er.c_2) {
        activity.setLoadingVisible(true, null)
    }
}
