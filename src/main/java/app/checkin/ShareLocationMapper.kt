package app.checkin

import app.rx.functions.Mapper
import com.dallenia.safepath.family.core.data.model.Profile

object ShareLocationMapper : Mapper<Profile, Boolean> {
    /**
     * Reduces a profile to its share-location flag.
     */
    override fun apply(profile: Profile): Boolean = profile.data.isShareLocationEnabled
}
