/*
 * Sends a one-shot locate command to the device that selectDevice picks for a profile, and
 * completes when that send completes. Each command asks for one update with Notify.Always. On
 * completion, LocateResultAction receives the device, the view model and the time of the device's
 * last fix. A profile with no selectable device completes at once without sending anything.
 */
package app.ui.screens

import com.dallenia.safepath.family.core.data.model.LocationData
import com.dallenia.safepath.family.core.data.model.ProfileWithDevices
import com.dallenia.safepath.family.core.data.model.command.LocateCommand
import com.dallenia.safepath.family.core.data.model.command.Notify
import java.util.Date

class LocateCommandMapper(private val viewModel: HomeBaseViewModel) : io.reactivex.rxjava3.functions.Function<ProfileWithDevices, io.reactivex.rxjava3.core.Completable> {

    override fun apply(profileWithDevices: ProfileWithDevices): io.reactivex.rxjava3.core.Completable {
        // A new command is built for each profile, so no command object is shared between sends.
        val locateCommand = LocateCommand().let {
            it.numUpdates = 1
            it.notify = Notify.Always
            it
        }

        val device = viewModel.profileLocationDeviceHelper.selectDevice(profileWithDevices.devices)
        return when (device) {
            null -> {
                timber.log.Timber.d("Profile without default device|profileId:%s", profileWithDevices.profile.id)

                // Completing empty instead of failing lets refreshProfiles carry on with the other
                // profiles.
                io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE
            }

            else -> {
                timber.log.Timber.d("Locate command is to default device? ${device.isDefault}")

                // The cast throws if the selected device's data is not LocationData; a missing
                // location is allowed and leads to a null time.
                val lastLocation = (device.data as LocationData).location

                val locationTimeDate: Date? = lastLocation?.time?.let { Date(it) }

                timber.log.Timber.d("Sending locate command to|udid:%s|deviceName:%s|locationTime:%s",
                        device.udid, device.name, viewModel.utcDateHelper.toIsoString(locationTimeDate))

                // LocateResultAction runs only when the send completes; an error skips it and
                // fails the returned Completable.
                viewModel.deviceService.sendDeviceCommand(device.udid, locateCommand)
                        .doOnComplete(LocateResultAction(device, viewModel, locationTimeDate))
            }
        }
    }
}
