package api.service

import com.dallenia.safepath.family.core.data.model.DriveAuthentication
import dr.u_2
import retrofit2.http.POST
import retrofit2.http.Path
import ru.w_2

/**
 * Drive service interface.
 */
interface DriveService {
    /**
     * This path is keyed by driveAccountId, not a device udid.
     */
    @POST("api/drive/{driveAccountId}/authenticate")
    fun authenticateDrive(@Path("driveAccountId") driveAccountId: String): u_2<w_2<DriveAuthentication>>
}
