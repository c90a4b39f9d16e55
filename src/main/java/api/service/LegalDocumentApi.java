package api.service;

import com.dallenia.safepath.family.core.data.model.LegalDocument;

import java.util.List;

/**
 * Accept and decline calls send no body. Only the profile variant takes an id.
 */
public interface LegalDocumentApi {

	@uu.o_2("api/device/legaldocument/accept")
	dr.u_2<ru.w_2<Void>> acceptDeviceLegalDocuments();

	@uu.o_2("api/account/legaldocument/accept")
	dr.u_2<ru.w_2<Void>> acceptAccountLegalDocuments();

	@uu.o_2("api/profile/{id}/legaldocument/accept")
	dr.u_2<ru.w_2<Void>> acceptProfileLegalDocuments(@uu.s_2("id") Long profileId);

	@uu.o_2("api/account/legaldocument/decline")
	dr.u_2<ru.w_2<Void>> declineAccountLegalDocuments();

	/**
	 * The language goes in the Accept-Language header.
	 */
	@uu.f_2("api/legaldocument")
	dr.u_2<ru.w_2<List<LegalDocument>>> getLegalDocuments(@uu.i_2("Accept-Language") String language);
}
