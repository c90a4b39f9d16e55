package api.service

import com.dallenia.safepath.family.core.data.model.InAppSubscription
import dr.u_2
import retrofit2.http.Body
import retrofit2.http.POST
import ru.w_2

/**
 * InApp subscription service interface.
 */
interface InAppSubscriptionService {
    /**
     * Success carries no response body, hence Void.
     */
    @POST("api/inappsubscription")
    fun addSubscription(@Body subscription: InAppSubscription): u_2<w_2<Void>>
}
