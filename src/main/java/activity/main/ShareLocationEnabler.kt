/*
 * An editor that turns on location sharing in the profile's data, changing and returning the same
 * object.
 */
package activity.main

import com.dallenia.safepath.family.core.data.model.Profile

object ShareLocationEnabler : (Profile) -> Profile {
    override fun invoke(p1: Profile): Profile {
        p1.data.isShareLocationEnabled = true
        return p1
    }
}
