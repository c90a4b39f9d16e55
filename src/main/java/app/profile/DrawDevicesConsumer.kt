/*
 * Rx consumer that logs each emitted device list and passes it to the activity's map manager to be
 * drawn against the profile marker, along with a listener that may be null.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import com.dallenia.safepath.family.core.data.model.Device
import app.map.AnnotationManager.Callback2 as MarkerListener

class DrawDevicesConsumer(
    val activity: ProfileDetailsActivity,
    val callback: MarkerListener?
) : io.reactivex.rxjava3.functions.Consumer<List<Device>> {
    override fun accept(devices: List<Device>) {
        timber.log.Timber.d("drawDevices")
        this.activity.profileDetailsMapManager.drawDevices(this.activity.profileMarker, devices, this.callback)
    }
}
