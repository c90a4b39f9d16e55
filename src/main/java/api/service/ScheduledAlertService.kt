package api.service

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import dr.u_2
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import ru.w_2

/**
 * A service for managing scheduled alert.
 */
interface ScheduledAlertService {

    /**
     * As an operator, this lets callers write service[id].
     */
    @GET("api/scheduledalert/{id}")
    operator fun get(@Path("id") id: String): u_2<w_2<ScheduledAlert>>

    /**
     * Profile ids are Long while alert ids are String. The separate profile segment keeps the two
     * lookups apart.
     */
    @GET("api/scheduledalert/profile/{id}")
    fun getZensaLorByProfile(@Path("id") id: Long): u_2<w_2<List<ScheduledAlert>>>

    @POST("api/scheduledalert")
    fun createScheduledAlert(@Body alert: ScheduledAlert): u_2<w_2<Void>>

    @PUT("api/scheduledalert/{id}")
    fun updateScheduledAlert(@Path("id") id: String, @Body alert: ScheduledAlert): u_2<w_2<Void>>

    /**
     * enabled is placed in the path, so it is sent as the text true or false.
     */
    @PUT("api/scheduledalert/{id}/alarm/enabled/{enabled}")
    fun setAlarmEnabled(@Path("id") id: String, @Path("enabled") enabled: Boolean): u_2<w_2<Void>>

    @DELETE("api/scheduledalert/{id}")
    fun deleteScheduledAlert(@Path("id") id: String): u_2<w_2<Void>>
}
