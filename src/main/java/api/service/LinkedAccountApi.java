package api.service;

import com.dallenia.safepath.family.core.data.model.LinkedAccountDetails;

/**
 * getLinkedAccountDetails and unlinkAccount share a path. linkDevice and linkAccount both return a
 * String body.
 */
public interface LinkedAccountApi {

	@uu.f_2("api/account/linked/{id}")
	dr.u_2<ru.w_2<LinkedAccountDetails>> getLinkedAccountDetails(@uu.s_2("id") String userId);

	@uu.o_2("api/device/{id}/linked")
	dr.u_2<ru.w_2<String>> linkDevice(@uu.s_2("id") String udid);

	@uu.b_2("api/account/linked/{id}")
	dr.u_2<ru.w_2<Void>> unlinkAccount(@uu.s_2("id") String id);

	@uu.o_2("api/account/linked")
	dr.u_2<ru.w_2<String>> linkAccount(@uu.a_2 Object body);

}
