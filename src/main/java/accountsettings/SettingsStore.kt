package accountsettings

import android.content.SharedPreferences
import com.dallenia.safepath.family.core.data.service.AppSettings

/**
 * Holds shared preferences alongside app settings.
 */
class SettingsStore(
    val sharedPreferences: SharedPreferences,
    val configurationService: AppSettings
) {
    /** The same preferences, under the name the PIN code screen reads them by. */
    val preferences: SharedPreferences
        get() = sharedPreferences
}
