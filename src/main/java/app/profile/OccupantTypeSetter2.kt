/*
 * Deferred action that always applies its non-null occupant type to the activity through the
 * static OccupantTypeActivity.applyOccupantType.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.OccupantTypeActivity
import com.dallenia.safepath.family.core.data.model.OccupantType

class OccupantTypeSetter2(
    val activity: OccupantTypeActivity,
    val occupantType: OccupantType
) : () -> Unit {
    override fun invoke() {
        OccupantTypeActivity.applyOccupantType(this.activity, this.occupantType)
    }
}
