package app.base.core.common.lib.data.api.circle

import com.dallenia.safepath.family.core.data.model.migration.RefreshTokensResult
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The auth service of the earlier Circle back end: exchanges a stored refresh token (sent as a
 * "Bearer" authorization) for a new access token and refresh token.
 */
interface CircleAuthApi {
    @POST("v1/circle/refreshTokens")
    fun refreshToken(@Header("Authorization") authorization: String): Single<Response<RefreshTokensResult>>
}
