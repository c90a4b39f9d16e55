package app.customfilter

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.parentalcontrol.customfilter.CustomFiltersActivity
import fr.e_2
import vu.a_2

class FilterErrorConsumer(private val activity: CustomFiltersActivity) : e_2<Throwable> {
    override fun accept(error: Throwable) {
        activity.apply {
            // Loading is hidden first, so the error is never shown under a spinner.
            setLoadingVisible(false, null)
            a_2.a.n(error)
            showError(ErrorMapper.errorTypeOf(error))
        }
    }
}
