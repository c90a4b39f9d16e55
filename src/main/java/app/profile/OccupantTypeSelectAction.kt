/*
 * When invoked, applies the chosen occupant type to the occupant type screen; a null type does
 * nothing.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.OccupantTypeActivity
import com.dallenia.safepath.family.core.data.model.OccupantType

internal class OccupantTypeSelectAction(private val type: OccupantType?, private val activity: OccupantTypeActivity) : () -> Unit {
    override fun invoke() {
        type?.also { OccupantTypeActivity.applyOccupantType(activity, it) }
    }
}
