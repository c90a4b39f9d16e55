/*
 * Pairs a profile with whether the price plan allows a smartphone device. The check blocks the
 * calling thread, and the result is Pair(allowed, profile), typed as Any.
 */
package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import com.dallenia.safepath.family.core.data.model.DeviceType
import com.dallenia.safepath.family.core.data.model.Profile
import io.reactivex.rxjava3.functions.Function

class SmartPhonePricingPairer(private val presenter: MainViewModel) : Function<Profile, Any> {
    override fun apply(p1: Profile): Any {
        val pair: Boolean = presenter.pricePlanService.allows(DeviceType.SmartPhone).blockingGet()
        return Pair(pair, p1)
    }
}
