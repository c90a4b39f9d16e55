/*
 * Rx consumer that refreshes the profile activity's device list when the emitted value is true.
 */
package app.profile

import com.dallenia.safepath.family.core.activity.profile.ProfileDetailsActivity
import io.reactivex.rxjava3.functions.Consumer

class ActivityRefreshConsumer<T>(private val activity: ProfileDetailsActivity) : Consumer<T> {
    override fun accept(profile: T) {
        // Each emitted value must be a Boolean, or this cast throws.
        if (profile as Boolean) {
            activity.refreshDeviceList()
        }
    }
}
