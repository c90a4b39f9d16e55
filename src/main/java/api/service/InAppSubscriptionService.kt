/*
 * Declares one POST that sends an InAppSubscription as the body. The Void response means only the
 * HTTP status tells the caller the outcome.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.InAppSubscription
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.Response

/**
 * InApp subscription service interface.
 */
interface InAppSubscriptionService {
    @POST("api/inappsubscription")
    fun addSubscription(@Body subscription: InAppSubscription): Single<Response<Void>>
}
