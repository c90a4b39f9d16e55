/*
 * Turns a flag into a premium check: true gives the price plan service's premium observable, false
 * gives a Single of false.
 */
package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

class PremiumCheckMapper(private val presenter: MainViewModel) : Function<Boolean, Any> {
    /**
     * The two branches have different types, so the result is typed Any.
     */
    override fun apply(p1: Boolean): Any {
        return if (p1)
            presenter.pricePlanService.observePremium()
        else
            Single.just(false)
    }
}
