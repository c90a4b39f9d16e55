/*
 * Retrofit calls that read carrier activity events, histogram aggregates and usage for one device
 * named by the udid path segment. Each Single emits the full Response, so HTTP error statuses
 * arrive as values.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityAggregatesContainer
import io.reactivex.rxjava3.core.Single
import java.time.Instant
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.Response

interface CarrierActivityService {

    @GET("api/carrier/activity/{udid}")
    fun getActivities(
        @Path("udid") udid: String,
        @Query("after") after: Instant?,
        @Query("before") before: Instant?,
        @Query("contactId") contactId: String?
    ): Single<Response<List<CarrierActivityEvent>>>

    @GET("api/carrier/activity/{udid}/histogram")
    fun getActivityHistogram(
        @Path("udid") udid: String,
        @Query("after") after: Instant?,
        @Query("before") before: Instant?
    ): Single<Response<PhoneActivityAggregatesContainer>>

    @GET("api/carrier/{udid}/usage")
    fun getUsage(@Path("udid") udid: String?): Single<Response<List<CarrierUsage>>>
}
