/*
 * Declares two GET calls that send DEVID and VER query parameters and return the unparsed
 * ResponseBody. Their leading slash makes Retrofit resolve them from the host root.
 */
package api.service

import io.reactivex.rxjava3.core.Single
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.Response

interface AppConfigService {
    @GET("/api/v1.0/app/getwhitelist")
    fun getWhitelist(
        @Query("DEVID") devid: String,
        @Query("VER") version: String
    ): Single<Response<ResponseBody>>

    @GET("/api/v1.0/app/getplatforms")
    fun getPlatforms(
        @Query("DEVID") devid: String,
        @Query("VER") version: String
    ): Single<Response<ResponseBody>>
}
