package api.service

import com.dallenia.safepath.family.core.data.model.PickMeUp
import io.reactivex.rxjava3.core.Single
import retrofit2.http.GET

/**
 * The family's pick-me-up requests on the back end.
 */
interface PickMeUpApi {
    /** Every pick-me-up request of the account, in one list. */
    @GET("api/pickmeup")
    fun getAll(): Single<List<PickMeUp>>
}
