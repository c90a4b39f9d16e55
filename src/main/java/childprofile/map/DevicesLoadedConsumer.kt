/*
 * Receives a loaded device list and has the activity's map manager draw it, handing on the
 * optional callback.
 */
package childprofile.map

import com.dallenia.safepath.family.core.activity.child.ChildProfileMapActivity
import app.map.AnnotationManager.Callback2
import io.reactivex.rxjava3.functions.Consumer

class DevicesLoadedConsumer<T : Any?>(
    private val activity: ChildProfileMapActivity,
    private val callback: Callback2?
) : Consumer<T> {

    override fun accept(devices: T) {
        // The element is cast to a List, and filterIsInstance drops every entry that is not a
        // Device before drawing.
        activity.profileDetailsMapManager.drawDevices(activity.disposables4, (devices as List<*>).filterIsInstance<com.dallenia.safepath.family.core.data.model.Device>(), callback)
    }
}
