package app.priceplan

import com.dallenia.safepath.family.core.data.model.PricePlan
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

/**
 * Whether the current price plan offers email reports at all (daily or weekly): the profile
 * settings show the email settings section only then. A plan without data offers none.
 */
object PricePlanMapper : Function<PricePlan, Single<Boolean>> {
    override fun apply(plan: PricePlan): Single<Boolean> {
        val data = plan.data
        return Single.just(data != null && (data.dailyEmailAllowed || data.weeklyEmailAllowed))
    }
}
