package accountsettings

import android.content.SharedPreferences
import com.dallenia.safepath.family.core.data.service.AppSettings

/**
 * Holds shared preferences alongside app settings and has no behavior of its own.
 */
class SettingsStore(
    val sharedPreferences: SharedPreferences,
    val configurationService: AppSettings
)
