package api.service

import com.dallenia.safepath.family.core.data.model.PickMeUp
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The family's pick-me-up requests on the back end.
 */
interface PickMeUpApi {
    /** Every pick-me-up request of the account, in one list. */
    @GET("api/pickmeup")
    fun getAll(): Single<List<PickMeUp>>

    /** Sets the request's status (e.g. Completed when the pick-up is done). */
    @PUT("api/pickmeup/{id}/status/{status}")
    fun updateStatus(@Path("id") id: Long, @Path("status") status: String): Single<Response<Void>>
}
