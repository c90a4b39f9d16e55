/*
 * Maps a device to a Completable that asks it for one location fix. The Completable finishes at
 * once, without sending anything, when location sharing is not allowed for that device.
 */
package app.map3

import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.data.model.command.LocateCommand
import com.dallenia.safepath.family.core.data.model.command.Notify

class LocateDeviceMapper(val tracker: LocationTracker) : io.reactivex.rxjava3.functions.Function<Device, io.reactivex.rxjava3.core.Completable> {

	override fun apply(device: Device): io.reactivex.rxjava3.core.Completable {
		val isShareLocationAllowed = tracker.deviceLocationUtils.isLocationSharingAllowed(device)
		return if (isShareLocationAllowed) {
      requestSingleLocationUpdate(device)
    } else {
      io.reactivex.rxjava3.core.Completable.complete()
    }
	}

	private fun requestSingleLocationUpdate(device: Device): io.reactivex.rxjava3.core.Completable {
		timber.log.Timber.d("Requested Single Location for ${device.udid}")
    // The command asks for a single update and always notifies. doOnError only logs through
    // LocateErrorLogger, so the error still reaches the subscriber.
    return tracker.deviceService.sendDeviceCommand(device.udid, LocateCommand().apply {
      numUpdates = 1
      notify = Notify.Always
    }).doOnError(LocateErrorLogger)
	}
}
