/*
 * Turns a Retrofit response carrying a circle account into the app's device list, and serves as an
 * RxJava mapping function. For each user in the account, each related device is converted with
 * toSafePathDevice, using the account's device list, the given profiles and the profile-device
 * links. Conversions that return null are dropped. The converted devices are passed to the
 * repository's cache keyed by udid, and the result lists them ahead of the devices given to the
 * constructor. A failed response, or one without a body, ends in a thrown RepositoryException.
 */
package com.dallenia.safepath.family.core.data.repository

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.circle.CircleAccount
import com.dallenia.safepath.family.core.data.model.circle.CircleDevice
import com.dallenia.safepath.family.core.data.model.circle.CircleProfile
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType

/**
 * Maps a response with [CircleAccount] object to the [Device]s it contains followed by
 * the given [devices], caching the devices of the account.
 * @throws RepositoryException when the response failed or has no body.
 */
class CircleAccountDevicesMapper(
        private val repository: CircleDevicesRepository,
        private val devices: List<Device>,
        private val profiles: List<Profile>,
        private val profileDevices: List<ProfileDevice>
) : io.reactivex.rxjava3.functions.Function<retrofit2.Response<CircleAccount>, List<Device>> {

    override fun apply(response: retrofit2.Response<CircleAccount>): List<Device> {
        when {
            response.isSuccessful() -> {
                // A null body skips this block and falls through to the throw below, exactly as an
                // unsuccessful response does.
                response.body()?.let { circleAccount ->
                    val newDevices: List<Device> = circleAccount.users.orEmpty()
                            .flatMap { circleProfile: CircleProfile ->
                                circleProfile.relatedDevices?.map { circleProfileDevice: CircleDevice ->
                                    val circleDevices = circleAccount.devices.orEmpty()
                                    // A user whose relatedDevices is null adds nothing, and a
                                    // conversion that returns null is removed by filterNotNull.
                                    circleProfileDevice.toSafePathDevice(
                                            circleDevices,
                                            profiles,
                                            circleProfile,
                                            profileDevices
                                    )
                                }
                                        ?.filterNotNull().orEmpty()
                            }
                    // Keyed by udid, so two converted devices with one udid leave only the later
                    // one in the cached map, though both stay in the returned list.
                    repository.cacheDevices(newDevices.associateBy { it.udid })
                    // The constructor's devices follow the new ones; for example, 2 converted
                    // devices plus 3 given devices give 5 entries, with the converted ones first.
                    return newDevices + devices
                }
            }
        }
        // Reached for every unsuccessful response and for a successful one whose body is null.
        throw RepositoryException(ErrorType.SERVER_ERROR)
    }
}
