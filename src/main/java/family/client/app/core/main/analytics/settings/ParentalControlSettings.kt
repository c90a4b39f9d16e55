package family.client.app.core.main.analytics.settings

import com.dallenia.safepath.family.core.data.model.parentalcontrol.ParentalControlConfiguration
import com.dallenia.safepath.family.core.data.service.AppSettings

/** The parental control settings the app received (filter and icon base urls, refresh interval). */
class ParentalControlSettings(private val appSettings: AppSettings) {

    val configuration: ParentalControlConfiguration
        get() = appSettings.parentalControlConfiguration
}
