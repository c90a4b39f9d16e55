/*
 * Retrofit calls for ScheduledAlert records: fetch one by string id, list by a numeric profile id,
 * create, replace, toggle the alarm and delete. The writes return Response<Void>, so success is
 * read from the status alone.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.ScheduledAlert
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.Response

/**
 * A service for managing scheduled alert.
 */
interface ScheduledAlertService {

    @GET("api/scheduledalert/{id}")
    operator fun get(@Path("id") id: String): Single<Response<ScheduledAlert>>

    @GET("api/scheduledalert/profile/{id}")
    fun getZensaLorByProfile(@Path("id") id: Long): Single<Response<List<ScheduledAlert>>>

    @POST("api/scheduledalert")
    fun createScheduledAlert(@Body alert: ScheduledAlert): Single<Response<Void>>

    @PUT("api/scheduledalert/{id}")
    fun updateScheduledAlert(@Path("id") id: String, @Body alert: ScheduledAlert): Single<Response<Void>>

    /**
     * The Boolean goes into the path as text, true or false under Retrofit's default string
     * conversion.
     */
    @PUT("api/scheduledalert/{id}/alarm/enabled/{enabled}")
    fun setAlarmEnabled(@Path("id") id: String, @Path("enabled") enabled: Boolean): Single<Response<Void>>

    @DELETE("api/scheduledalert/{id}")
    fun deleteScheduledAlert(@Path("id") id: String): Single<Response<Void>>
}
