package app.detail.actions

import api.error.ErrorMapper
import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import fr.e_2

class TripErrorConsumer(val activity: TripDetailsActivity) : e_2<Throwable> {
    override fun accept(t: Throwable) {
        vu.a_2.a.n(t)
        activity.showError(ErrorMapper.errorTypeOf(t))
    }
}
