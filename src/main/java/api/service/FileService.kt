/*
 * Retrofit calls that upload one multipart part to api/file and download from a URL the caller
 * gives, with extra headers. Both return the raw body.
 */
package api.service

import io.reactivex.rxjava3.core.Single
import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url
import retrofit2.Response

interface FileService {

    /**
     * Retrofit keeps both X-SafePath-File-Option headers rather than letting the second replace
     * the first.
     */
    @Multipart
    @Headers("X-SafePath-File-Option: Protected", "X-SafePath-File-Option: Temporary")
    @POST("api/file")
    fun uploadFile(@Part image: MultipartBody.Part): Single<Response<ResponseBody>>

    @GET
    fun downloadFile(@Url limUrl: String, @HeaderMap addHeaders: Map<String, String>): Single<Response<ResponseBody>>
}
