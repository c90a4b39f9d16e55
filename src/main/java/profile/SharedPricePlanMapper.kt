package profile

import com.dallenia.safepath.family.core.data.model.PricePlan
import com.dallenia.safepath.family.core.data.model.PricePlanData
import io.reactivex.rxjava3.functions.Function

/**
 * Reads one email switch of the current price plan's data; a plan without data allows nothing.
 * [instance] (weekly email allowed) is shared by both email-settings streams: it shows the weekly
 * switch and the separator under the daily one.
 */
class SharedPricePlanMapper(private val flag: (PricePlanData) -> Boolean) : Function<PricePlan, Boolean> {
    override fun apply(plan: PricePlan): Boolean = plan.data?.let(flag) ?: false

    companion object {
        @JvmField
        val instance = SharedPricePlanMapper { it.weeklyEmailAllowed }

        /** The plan offers daily emails: the daily switch is shown. */
        @JvmField
        val dailyEmailAllowed = SharedPricePlanMapper { it.dailyEmailAllowed }

        /** Daily emails are live: the daily switch updates the profile, else it says coming soon. */
        @JvmField
        val dailyEmailEnabled = SharedPricePlanMapper { it.dailyEmailEnabled }
    }
}
