package api.service;

import com.google.gson.JsonObject;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.ChangePasswordRequest;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;

public interface AuthenticationApi {

	/**
	 * credentials is typed Object, so its shape is not checked at compile time.
	 */
	@uu.o_2("api/auth/login")
	dr.u_2<ru.w_2<AuthenticationResult>> login(@uu.a_2 Object credentials);

	/**
	 * The refresh token goes in the path here, not in a header as in AuthApi.logout.
	 */
	@uu.o_2("api/auth/refresh/{refreshToken}")
	dr.u_2<ru.w_2<AuthenticationResult>> refreshAuthentication(@uu.s_2("refreshToken") String refreshToken);

	/**
	 * Same path and signature as AccountApi.createAccount.
	 */
	@uu.o_2("api/account")
	dr.u_2<ru.w_2<Void>> createAccount(@uu.a_2 Account account);

	@uu.p_2("api/auth/password/set")
	dr.u_2<ru.w_2<Void>> setPassword(@uu.a_2 ChangePasswordRequest changePasswordRequest);

	@uu.o_2("api/device/invite")
	dr.u_2<ru.w_2<OtpCredential>> inviteDevice(@uu.a_2 JsonObject body);
}
