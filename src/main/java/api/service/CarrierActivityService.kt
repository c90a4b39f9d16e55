package api.service

import com.dallenia.safepath.family.core.data.model.CarrierUsage
import com.dallenia.safepath.family.core.data.model.syvitix.CarrierActivityEvent
import com.dallenia.safepath.family.core.data.model.syvitix.PhoneActivityAggregatesContainer
import dr.u_2
import java.time.Instant
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import ru.w_2

interface CarrierActivityService {

    @GET("api/carrier/activity/{udid}")
    fun getActivities(
        @Path("udid") udid: String,
        @Query("after") after: Instant?,
        @Query("before") before: Instant?,
        @Query("contactId") contactId: String?
    ): u_2<w_2<List<CarrierActivityEvent>>>

    /**
     * Uses the same time window as getActivities but has no contact filter.
     */
    @GET("api/carrier/activity/{udid}/histogram")
    fun getActivityHistogram(
        @Path("udid") udid: String,
        @Query("after") after: Instant?,
        @Query("before") before: Instant?
    ): u_2<w_2<PhoneActivityAggregatesContainer>>

    @GET("api/carrier/{udid}/usage")
    fun getUsage(@Path("udid") udid: String?): u_2<w_2<List<CarrierUsage>>>
}
