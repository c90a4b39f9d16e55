package app.tripdetail

import com.dallenia.safepath.family.core.activity.detail.TripDetailsActivity
import com.dallenia.safepath.family.core.data.model.OccupantType
import io.reactivex.rxjava3.functions.Action
import kotlin.jvm.internal.Ref

/**
 * Runs once the occupant patch of a trip has been saved: the completion for it
 * (UiTask kind 1): the screen's trip takes the chosen role and its score, stats and role button
 * are drawn for it, so later checks (the sheet's Change button) compare against the stored value.
 */
class TripDetailsAction(
    private val activity: TripDetailsActivity,
    private val occupant: Ref.ObjectRef<OccupantType>,
    private val kind: Int
) : Action {
    override fun run() {
        app.ui.callbacks.UiTask(activity, occupant, kind).run()
    }
}
