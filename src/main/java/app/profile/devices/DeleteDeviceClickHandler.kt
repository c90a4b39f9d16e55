package app.profile.devices

import android.view.View
import com.dallenia.safepath.family.core.activity.profile.device.ProfileDevicesActivity
import com.dallenia.safepath.family.core.data.model.Device
import timber.log.Timber

class DeleteDeviceClickHandler(private val activity: ProfileDevicesActivity, private val device: Device) : ((View) -> Unit) {
    override fun invoke(v: View) {
        with(activity) {
            bottomSheet?.dismiss()
            // Kept in disposables so the call can be disposed with the activity; on failure the
            // error is only logged.
            disposables.add(deviceService.updateDevice(device).subscribeOn(schedulerProvider.ioScheduler()).observeOn(schedulerProvider.mainThreadScheduler())
                .subscribe({
                    setLoadingVisible(false, null)
                }) { e -> Timber.e(e) })
        }
    }
}
