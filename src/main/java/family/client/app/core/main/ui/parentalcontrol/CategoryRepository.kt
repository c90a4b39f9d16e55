package family.client.app.core.main.ui.parentalcontrol

import app.device.SchedulerProvider
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AppSettings
import com.dallenia.safepath.family.core.data.service.ParentalControlCategoryServiceImpl
import com.dallenia.safepath.family.core.data.service.ProfileService
import parentalcontrol.ParentalControlHelper

/**
 * What the category list reads and saves: the stored categories, the profiles, the schedulers and
 * the category icon settings.
 */
class CategoryRepository(
    @JvmField val categoryStore: ParentalControlCategoryServiceImpl,
    @JvmField val schedulers: SchedulerProvider,
    @JvmField val profileStore: ProfileService,
    appSettings: AppSettings
) {
    @JvmField
    val preferences = IconPreferences(appSettings)

    /** The same services as the filters screen's helper, which builds the saved profile. */
    @JvmField
    val helper = ParentalControlHelper(schedulers, categoryStore, profileStore, appSettings)

    /** The stored profile with this id, or null. */
    fun getProfile(id: Long): Profile? = profileStore.getProfileByIdSync(id)

    /** Where the category icons come from. */
    class IconPreferences(private val appSettings: AppSettings) {
        fun getCategoryIconUrl(): String? = appSettings.parentalControlConfiguration?.iconBaseUrl

        /** The icon refresh interval of the configuration (the value the filters screen gives its adapter). */
        fun getCategoryIconSize(): Int = appSettings.parentalControlConfiguration?.iconRefreshInterval ?: 0
    }
}
