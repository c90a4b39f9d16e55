/*
 * Describes, for Retrofit, the HTTP calls the app makes to the Home Base router: reading its
 * version, circle id and Wi-Fi state, scanning nearby networks, changing the Wi-Fi, a setting or
 * the provisioning, rebooting, and uploading firmware. Each endpoint is an absolute URL built from
 * the host argument, which Retrofit uses in place of the base URL. Every call returns a Single of
 * the raw Response, so a non-2xx status still arrives as a value for the caller to check, while a
 * network failure errors the Single. Most calls send the router's local token in the query;
 * updateWifi sends it in its form body with the access and refresh tokens.
 */
package api.homebase

import com.dallenia.safepath.homebase.data.model.CuuIdResponse
import com.dallenia.safepath.homebase.data.model.ProvisionResponse
import com.dallenia.safepath.homebase.data.model.QueryVersionResponse
import com.dallenia.safepath.homebase.data.model.QueryWifiResponse
import com.dallenia.safepath.homebase.data.model.RebootResponse
import com.dallenia.safepath.homebase.data.model.ScanWifiResponse
import com.dallenia.safepath.homebase.data.model.UploadFirmwareResponse
import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The Home Base router's local HTTP interface. The app builds it on the base URL http://localhost/
 * (HomeBaseModule); every call names the router's address found on the local network as {host}.
 */
interface HomeBaseApi {

    /**
     * Takes no token; only the API version goes in the query string.
     */
    @GET("http://{host}/api/version")
    fun fetchVersion(@Path("host") host: String, @Query("api") apiVersion: String): Single<Response<QueryVersionResponse>>

    /**
     * Like fetchVersion, sends no token; the platform and the API version both go in the query
     * string.
     */
    @GET("http://{host}/api/cuuid")
    fun fetchCircleUuid(
        @Path("host") host: String,
        @Query("api") apiVersion: String,
        @Query("platform") platform: String
    ): Single<Response<CuuIdResponse>>

    @GET("http://{host}/api/wifi")
    fun fetchWifi(@Path("host") host: String, @Query("token") localToken: String): Single<Response<QueryWifiResponse>>

    @GET("http://{host}/api/wifi/scan")
    fun scanWifi(@Path("host") host: String, @Query("token") token: String): Single<Response<ScanWifiResponse>>

    /** Restarts the router; HomeBaseClient.removeWifi, the account settings' reboot, calls it. */
    @POST("http://{host}/api/reboot")
    fun removeWifi(@Path("host") host: String, @Query("token") localToken: String): Single<Response<RebootResponse>>

    /** The password arrives already URL-encoded by HomeBaseClient, so it is sent as given. */
    @POST("http://{host}/api/wifi")
    fun createWifi(
        @Path("host") host: String,
        @Query("ssid") ssid: String,
        @Query(value = "password", encoded = true) password: String,
        @Query("encryption") enableEncryption: Boolean,
        @Query("token") token: String
    ): Single<Response<QueryWifiResponse>>

    /**
     * The reply is left as a raw ResponseBody, not parsed into a model, and whoever reads it has
     * to close it.
     */
    @POST("http://{host}/api/setting")
    fun updateSetting(
        @Path("host") host: String,
        @Query("api") apiVersion: String,
        @Query("value") value: String,
        @Query("token") localToken: String
    ): Single<Response<ResponseBody>>

    @FormUrlEncoded
    @POST("http://{host}/api/provision")
    fun updateWifi(
        @Path("host") host: String,
        @Field("serial") serialNumber: String,
        @Field("access_token") hwAccessToken: String,
        @Field("refresh_token") hwRefreshToken: String,
        @Field("local_token") localToken: String,
        @Field("cuuid") circleId: String,
        @Field("ssid") ssid: String,
        @Field("password") password: String,
        @Field("security") security: String,
        @Field("encryption") encryption: String,
        @Field("channel") channel: String,
        @Field("api") apiVersion: String
    ): Single<Response<ProvisionResponse>>

    /**
     * Sent as multipart/form-data with the single part the caller builds, and no token is added.
     */
    @Multipart
    @POST("http://{host}/api/firmware")
    fun uploadFirmware(@Path("host") host: String, @Part file: MultipartBody.Part): Single<Response<UploadFirmwareResponse>>
}
