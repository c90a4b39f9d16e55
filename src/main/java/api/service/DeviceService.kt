/*
 * Retrofit calls that manage devices by udid: read one or all, patch, confirm, sync, send commands
 * and codes, register, log in and delete. Calls typed Response<Void> carry no body, so callers can
 * only check the status. The Single emits the Response whatever the HTTP status.
 */
package api.service

import com.google.gson.JsonObject
import com.dallenia.safepath.family.core.data.model.AuthenticationResult
import com.dallenia.safepath.family.core.data.model.Device
import io.reactivex.rxjava3.core.Single
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Url
import retrofit2.Response

/**
 * Device service interface.
 */
interface DeviceService {
    /**
     * Declared as an operator so callers can write service[udid] for this GET.
     */
    @GET("api/device/{udid}")
    operator fun get(@Path("udid") udid: String): Single<Response<Device>>

    @GET("api/device")
    fun getAll(): Single<Response<List<Device>>>

    @PATCH("api/device/{udid}")
    fun updateDevice(
        @Path("udid") udid: String,
        @Body body: RequestBody
    ): Single<Response<Device>>

    /**
     * The command is typed Any, so its wire form depends wholly on the converter Retrofit was
     * built with.
     */
    @POST("api/device/{udid}/command")
    fun sendCommand(
        @Path("udid") udid: String,
        @Body command: Any
    ): Single<Response<Void>>

    @POST("api/device/{udid}/sync")
    fun syncDevice(@Path("udid") udid: String): Single<Response<AuthenticationResult>>

    @POST("api/device/{udid}/confirm")
    fun confirmDevice(
        @Path("udid") udid: String,
        @Body body: RequestBody
    ): Single<Response<Device>>

    @POST("api/device/{udid}/code/send")
    fun sendCode(@Path("udid") udid: String): Single<Response<Void>>

    @POST("api/device/{udid}/code/confirm")
    fun confirmCode(
        @Path("udid") udid: String,
        @Body body: JsonObject
    ): Single<Response<Void>>

    @POST("api/device")
    fun registerDevice(@Body device: Device): Single<Response<Void>>

    @POST("api/device/login")
    fun login(): Single<Response<Void>>

    /**
     * The caller supplies the whole URL, absolute or relative to the base URL, instead of a udid
     * path segment.
     */
    @DELETE
    fun deleteDevice(@Url url: String): Single<Response<Void>>
}
