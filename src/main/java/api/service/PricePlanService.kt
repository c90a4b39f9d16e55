package api.service

import com.dallenia.safepath.family.core.data.model.PricePlan
import dr.u_2
import retrofit2.http.GET
import ru.w_2

/**
 * Price plan service interface.
 */
interface PricePlanService {
    /**
     * Takes no parameters and returns every price plan in one list.
     */
    @GET("api/priceplan")
    fun get(): u_2<w_2<List<PricePlan>>>
}
