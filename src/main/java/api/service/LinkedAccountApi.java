/*
 * Reads, creates and removes account links, and links a device by udid.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;

public interface LinkedAccountApi {

	@retrofit2.http.GET("api/account/linked/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<LinkedAccountDetails>> getLinkedAccountDetails(@retrofit2.http.Path("id") String userId);

	/**
	 * The reply body is converted to a String by the installed converter, here and in linkAccount.
	 */
	@retrofit2.http.POST("api/device/{id}/linked")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<String>> linkDevice(@retrofit2.http.Path("id") String udid);

	@retrofit2.http.DELETE("api/account/linked/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> unlinkAccount(@retrofit2.http.Path("id") String id);

	/**
	 * body is typed Object, so its shape is left to the caller.
	 */
	@retrofit2.http.POST("api/account/linked")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<String>> linkAccount(@retrofit2.http.Body Object body);

}
