/*
 * ViewModel that exposes the stored profile and looks up devices through the alert sync service.
 * Both profile accessors call profileService.get() each time, with no caching.
 */
package app.profile

import androidx.lifecycle.ViewModel
import api.error.ErrorType
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.service.AlertSyncService
import com.dallenia.safepath.family.core.data.service.ProfileService
import com.dallenia.safepath.family.core.exception.RepositoryException

class ProfileViewModel2(val profileService: ProfileService, val homeBaseDevicesService: AlertSyncService) : ViewModel() {

        /**
         * The property below gets the JVM name getProfileOrNull because its getter would otherwise
         * clash with this method's getProfile signature.
         */
        fun getProfile(): Profile  {
           return profileService.get()
        }

        /** The logged-in profile, or null while none is stored. */
        @get:JvmName("getProfileOrNull")
        val profile: Profile?
           get() = profileService.get()

        /**
         * The udid wins when both identifiers are set. With an empty udid and deviceId "42", the
         * full device list is searched by DeviceByIdFinder. With both null or empty, the Single
         * fails with RepositoryException(UNKNOWN_ERROR).
         */
        fun getDevice(udid: String?, deviceId: String?): io.reactivex.rxjava3.core.Single<Device> =
                when {
                    !udid.isNullOrEmpty() -> homeBaseDevicesService.getDevice(udid)
                    !deviceId.isNullOrEmpty() -> {
                        homeBaseDevicesService.getDevices()
                                .map(app.detail.actions.DeviceByIdFinder(deviceId))
                    }
                    else -> io.reactivex.rxjava3.core.Single.error(RepositoryException(ErrorType.UNKNOWN_ERROR))
                }
 }
