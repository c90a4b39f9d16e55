/*
 * Retrofit endpoint that posts the refresh token in a request header and emits the whole HTTP
 * response as a single value.
 */
package api.auth

import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

interface RefreshTokenApi {
    @POST("/v1/refreshTokens")
    fun refreshTokens(@Header("refreshToken") refreshToken: String): Single<Response<RefreshTokensResult>>
}
