package app.detail.actions

import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import er.c_2
import fr.e_2

class TripLoadingConsumer(val activity: TripDetailsActivity) : e_2<c_2> {
    override fun accept(d: c_2) {
        activity.setLoadingVisible(true, null)
    }
}
