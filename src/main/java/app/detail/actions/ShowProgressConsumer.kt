package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.DefaultDeviceActivity

class ShowProgressConsumer<T>(private val activity: DefaultDeviceActivity) : fr.e_2<er.c_2> {
    override fun accept(it: er.c_2) {
        // Shows progress whenever this is called; the passed value itself is not used.
        activity.showLoadingProgress(true, null)
    }
}
