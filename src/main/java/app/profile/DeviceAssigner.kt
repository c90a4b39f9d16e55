/*
 * RxJava Function that turns a Device into a Completable that assigns the device to targetProfile.
 * It first blocks on getProfiles and ProfileConflictChecker to decide whether the assignment is
 * allowed. If it is not allowed, the Completable fails with a FORBIDDEN RepositoryException. A
 * ProfileDevice is added to the target's device list, the profile is patched, and the device is
 * then removed from its old profile. Other device types are updated through
 * homeBaseDevicesService.
 */
package app.profile

import app.device.PatchUtils
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import com.dallenia.safepath.family.core.data.model.ProfileDevice
import com.dallenia.safepath.family.core.data.model.ProfileDeviceData
import com.dallenia.safepath.family.core.exception.RepositoryException
import api.error.ErrorType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.maybe.MaybeIgnoreElementCompletable

internal class DeviceAssigner<T, R>(
    private val handler: ProfileViewModel2,
    private val targetProfile: Profile
): Function<T, R> {
    /**
     * Blocks the calling thread until the profile list is fetched and checked.
     */
    override fun apply(targetDevice: T): R =
        (targetDevice as Device).let { sourceDevice ->
            handler.profileService.getProfiles()
                .map(ProfileConflictChecker(sourceDevice, targetProfile, handler))
                .blockingGet()
                .let { canAssignProfile ->
                    if (canAssignProfile) {
                        if (sourceDevice.type == DeviceType.ProfileDevice) {
                            // The old profile id is captured before sourceDevice.profile is
                            // overwritten, because the removal step below needs it.
                            val sourceProfileId = sourceDevice.profile
                            sourceDevice.profile = targetProfile.id
                            // A null device list is replaced with an empty mutable list so the add
                            // below can work.
                            if (targetProfile.data.devices == null) {
                                targetProfile.data.devices = mutableListOf()
                            }

                            val sourceDeviceData = sourceDevice.data as ProfileDeviceData
                            targetProfile.data.devices.add(
                                ProfileDevice(
                                    sourceDevice.udid,
                                    sourceDevice.name,
                                    sourceDeviceData.classification,
                                    sourceDeviceData.mode
                                )
                            )
                            // Mutates the in-memory profile before sending a patch built from it
                            // and from fetchProfile's result. The update's value is discarded, and
                            // the removal from the old profile runs only after the update
                            // completes, so a failed update skips it.
                            MaybeIgnoreElementCompletable(
                                handler.profileService.updateProfile(
                                    targetProfile.id,
                                    PatchUtils.createPatch(
                                        targetProfile,
                                        handler.profileService.fetchProfile(targetProfile.id),
                                        true
                                    )
                                )
                            ).andThen(handler.profileService.removeDeviceFromProfile(sourceProfileId))
                        } else {
                            // Devices that are not ProfileDevice are reassigned by updating the
                            // device record, not the profile.
                            MaybeIgnoreElementCompletable(
                                handler.homeBaseDevicesService
                                    .updateDevice(sourceDevice.udid, ProfileDeviceConsumer(targetProfile, 0) as java.util.function.Consumer<Device>)
                            )
                        }
                    } else {
                        // The refusal is returned as an error Completable, so it reaches the
                        // subscriber instead of being thrown from apply.
                        Completable.error(RepositoryException(ErrorType.FORBIDDEN))
                    }
                } as R
        }
}
