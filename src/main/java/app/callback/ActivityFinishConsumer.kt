/*
 * RxJava consumer that closes the held ParentalConsentInfoActivity when a Device value arrives;
 * the value itself is ignored.
 */
package app.callback

import com.dallenia.safepath.family.core.activity.ParentalConsentInfoActivity
import com.dallenia.safepath.family.core.data.model.Device

class ActivityFinishConsumer(@JvmField val activity: ParentalConsentInfoActivity) : io.reactivex.rxjava3.functions.Consumer<Device> {
    override fun accept(t: Device) {
        activity.finish()
    }
}
