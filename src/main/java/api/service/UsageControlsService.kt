/*
 * Retrofit calls for a device's usage control contacts and call block preferences, each addressed
 * by the udid path segment. One contact path serves three operations told apart by HTTP method:
 * PATCH modifies, POST blocks and DELETE unblocks, and each of them carries a body.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.syvitix.CallBlockPreferences
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContact
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsContactIdentifier
import com.dallenia.safepath.family.core.data.model.syvitix.UsageControlsModifyContact
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.Response

/**
 * Usage controls service interface.
 */
interface UsageControlsService {
    @GET("api/carrier/usagecontrol/contact/{udid}")
    fun getContacts(@Path("udid") udid: String): Single<Response<List<UsageControlsContact>>>

    @HTTP(method = "PATCH", path = "api/carrier/usagecontrol/contact/{udid}", hasBody = true)
    fun modifyContact(
        @Path("udid") udid: String,
        @Body modifyContact: UsageControlsModifyContact
    ): Single<Response<UsageControlsContact>>

    @HTTP(method = "POST", path = "api/carrier/usagecontrol/contact/{udid}", hasBody = true)
    fun blockContact(
        @Path("udid") udid: String,
        @Body contactIdentifier: UsageControlsContactIdentifier
    ): Single<Response<Void>>

    @HTTP(method = "DELETE", path = "api/carrier/usagecontrol/contact/{udid}", hasBody = true)
    fun unblockContact(
        @Path("udid") udid: String,
        @Body contactIdentifier: UsageControlsContactIdentifier
    ): Single<Response<Void>>

    @GET("api/carrier/usagecontrol/callblockpreference/{udid}")
    fun getCallBlockPreferences(
        @Path("udid") udid: String
    ): Single<Response<CallBlockPreferences>>

    /**
     * Preferences are written with a full PUT of the same CallBlockPreferences shape that
     * getCallBlockPreferences returns.
     */
    @PUT("api/carrier/usagecontrol/callblockpreference/{udid}")
    fun setCallBlockPreferences(
        @Path("udid") udid: String,
        @Body preferences: CallBlockPreferences
    ): Single<Response<Void>>
}
