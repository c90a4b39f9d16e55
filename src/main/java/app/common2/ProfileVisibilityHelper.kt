/*
 * Filters the profiles a screen lists and supplies locale-dependent date and weekday text. The
 * filtering needs the device list to decide which profiles have a location-capable default device.
 */
package app.common2

import android.content.Context
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.LocationPermission
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.SmartPhoneData
import java.time.DayOfWeek
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class ProfileVisibilityHelper(val context: Context) {
    
    companion object {
        /**
         * ofPattern captures the default locale when the class loads, so month abbreviations
         * follow that locale.
         */
        @JvmField
        val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("dd MMM yyyy")
    }
    
    /**
     * Counts only default devices: feature phones always, smartphones only with Always location
     * permission. These are keyed by profile, and the last such device wins. A profile listed in
     * initialProfiles is kept whatever its flags. Any other profile is dropped if it is the own
     * profile, hidden, not sharing location, or without a qualifying device.
     */
    fun buildVisibleProfiles(
        ownProfile: Profile,
        profiles: List<Profile>,
        devices: List<Device>,
        initialProfiles: List<Profile>
    ): List<Profile> {
        // collect devices with permission allowed
        val deviceWithPermissionAllowed = devices
            .filter { it.isDefault }
            .filter { it.type == DeviceType.FeaturePhone || 
                (it.type == DeviceType.SmartPhone && 
                    (it.data as SmartPhoneData).locationPermission == LocationPermission.Always) }
            .associateBy { it.profile }
        
        // filter profiles:
        // 1. keep profiles contained in initialProfiles
        // 2. otherwise keep visible profiles other than the own one,
        //    with shared location and with devices
        return profiles.filter { profile ->
            initialProfiles.any { it.id == profile.id } ||
                !(profile.id == ownProfile.id ||
                    !profile.isVisible ||
                    !profile.getData().isShareLocationEnabled ||
                    deviceWithPermissionAllowed[profile.id] == null)
        }
    }
    
    /**
     * Uses the default locale, so MONDAY gives Mon in an English locale.
     */
    fun getShortDayName(dayOfWeek: DayOfWeek): String {
        return dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault())
    }
}
