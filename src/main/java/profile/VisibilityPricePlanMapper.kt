package profile

import com.dallenia.safepath.family.core.data.model.PricePlan
import io.reactivex.rxjava3.functions.Function

/** Weekly emails are live on the current plan: the weekly switch updates the profile, else it says coming soon. */
class VisibilityPricePlanMapper : Function<PricePlan, Boolean> {
    override fun apply(plan: PricePlan): Boolean = plan.data?.weeklyEmailEnabled ?: false

    companion object {
        @JvmField
        val instance = VisibilityPricePlanMapper()
    }
}
