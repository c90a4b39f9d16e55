/*
 * Consumes a Device: it records the device type on the privacy activity, then queues a
 * registration job with the device name.
 */
package app.privacy

import io.reactivex.rxjava3.functions.Consumer
import com.dallenia.safepath.family.core.activity.privacy.PrivacyStatementActivity
import com.dallenia.safepath.family.core.data.model.Device
import com.dallenia.safepath.family.core.jobintentservice.RegisterJobIntentService

class DeviceSetupHandler<T>(val activity: PrivacyStatementActivity) : Consumer<Any> {
    override fun accept(t: Any) {
        // A non-Device value throws ClassCastException.
        val device = t as Device
        activity.deviceType = device.type
        RegisterJobIntentService.enqueueRegistration(activity, device.name)
    }
}
