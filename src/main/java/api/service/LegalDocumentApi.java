/*
 * Accepts or declines legal documents for a device, account or profile, and lists documents in a
 * requested language.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.LegalDocument;

import java.util.List;

public interface LegalDocumentApi {

	/**
	 * The accept and decline calls send no body; only the profile one names its target, by path
	 * id.
	 */
	@retrofit2.http.POST("api/device/legaldocument/accept")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> acceptDeviceLegalDocuments();

	@retrofit2.http.POST("api/account/legaldocument/accept")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> acceptAccountLegalDocuments();

	@retrofit2.http.POST("api/profile/{id}/legaldocument/accept")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> acceptProfileLegalDocuments(@retrofit2.http.Path("id") Long profileId);

	@retrofit2.http.POST("api/account/legaldocument/decline")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> declineAccountLegalDocuments();

	/**
	 * language becomes the Accept-Language header; a null value leaves the header out.
	 */
	@retrofit2.http.GET("api/legaldocument")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<List<LegalDocument>>> getLegalDocuments(@retrofit2.http.Header("Accept-Language") String language);
}
