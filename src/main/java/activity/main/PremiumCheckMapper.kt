package activity.main

import com.dallenia.safepath.family.core.activity.main.MainViewModel
import dr.u_2
import fr.k_2

class PremiumCheckMapper(private val presenter: MainViewModel) : k_2<Boolean, Any> {
    override fun apply(p1: Boolean): Any {
        // When the flag is false, observePremium is never called.
        return if (p1)
            presenter.pricePlanService.observePremium()
        else
            u_2.r(false)
    }
}
