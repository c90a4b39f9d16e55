package app.history.ui

import com.dallenia.safepath.family.core.activity.history.LocationHistoryActivity
import api.error.ErrorMapper
import fr.e_2

class HistoryErrorConsumer(val activity: LocationHistoryActivity) : e_2<Throwable> {
    /**
     * No failure ends the flow here. It is mapped to an error type and a new query runs with it.
     */
    override fun accept(error: Throwable) {
        vu.a_2.a.n(error)
        val type = ErrorMapper.errorTypeOf(error)
        activity.queryWithParams(type)
    }
}
