/*
 * Declares a single GET that returns the list of PricePlan values wrapped in a Response.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.PricePlan
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET
import retrofit2.Response

/**
 * Price plan service interface.
 */
interface PricePlanService {
    @GET("api/priceplan")
    fun get(): Single<Response<List<PricePlan>>>
}
