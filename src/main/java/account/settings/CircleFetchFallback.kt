/*
 * Rx error consumer that writes a debug line when the circle account lookup fails. The message
 * does not include the throwable's details.
 */
package account.settings

import com.dallenia.safepath.family.core.data.model.Device
import timber.log.Timber

class CircleFetchFallback(private val device: Device) : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
        Timber.d("Failed to retrieve circle account info, default to found device info")
        io.reactivex.rxjava3.core.Maybe.just(device)
    }
}
