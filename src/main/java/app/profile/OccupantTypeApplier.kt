/*
 * Deferred action that applies the stored occupant type to the activity; when the type is null,
 * running it does nothing.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.OccupantTypeActivity
import com.dallenia.safepath.family.core.data.model.OccupantType

class OccupantTypeApplier(val occupantType: OccupantType?, val activity: OccupantTypeActivity) : () -> Unit {
    override fun invoke() {
        if (this.occupantType != null) {
            OccupantTypeActivity.applyOccupantType(activity, occupantType)
        }
    }
}
