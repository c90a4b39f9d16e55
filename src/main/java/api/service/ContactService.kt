/*
 * Retrofit calls for one device's contacts, addressed by the udid path segment. A GET lists them,
 * and a PUT sends a ContactEdit body for the contact named by contactId and expects a Contact
 * back. Each Single emits the whole Response, HTTP errors included.
 */
package api.service

import com.dallenia.safepath.family.core.data.model.syvitix.Contact
import com.dallenia.safepath.family.core.data.model.syvitix.ContactEdit
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.Response

/**
 * Contact service interface.
 */
interface ContactService {
    @GET("api/carrier/contact/{udid}")
    fun getContactList(@Path("udid") udid: String): Single<Response<List<Contact>>>

    @PUT("api/carrier/contact/{udid}/{contactId}")
    fun updateContact(
        @Path("udid") udid: String,
        @Path("contactId") contactId: String,
        @Body edit: ContactEdit
    ): Single<Response<Contact>>
}
