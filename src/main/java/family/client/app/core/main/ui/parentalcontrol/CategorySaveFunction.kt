package family.client.app.core.main.ui.parentalcontrol

import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlCategory
import com.dallenia.safepath.family.core.data.model.parentalcontrol.ProfileAgeGroup
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import parentalcontrol.ProfileUpdateFunction

/**
 * Writes the listed categories and the age group into the fetched profile and saves it, as the
 * filters screen does (ProfileUpdateFunction): the None level also turns the time limits off and
 * drops the reward time limits.
 */
class CategorySaveFunction(
    private val repository: CategoryRepository,
    private val categories: List<ParentalControlCategory>,
    private val ageGroup: ProfileAgeGroup?,
    private val profileId: Long
) : Function<Profile, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(profile: Profile): SingleSource<Any> =
        ProfileUpdateFunction(repository.helper, categories, ageGroup, profileId, 0).apply(profile) as Single<Any>
}
