/*
 * Declares one POST that asks the server to authenticate the drive account named in the path and
 * returns a DriveAuthentication inside the Response.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.DriveAuthentication
import io.reactivex.rxjava3.core.Single
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.Response

/**
 * Drive service interface.
 */
interface DriveService {
    @POST("api/drive/{driveAccountId}/authenticate")
    fun authenticateDrive(@Path("driveAccountId") driveAccountId: String): Single<Response<DriveAuthentication>>
}
