package api.service;

import com.dallenia.safepath.family.core.data.model.ResetPasswordRequest;

/**
 * logout, like AccountApi.syncAccount, sends the refresh token in the Authorization header.
 */
public interface AuthApi {

	@uu.o_2("api/auth/password/reset")
	dr.u_2<ru.w_2<Void>> resetPassword(@uu.a_2 ResetPasswordRequest resetPasswordRequest);

	@uu.f_2("api/auth/logout")
	dr.u_2<ru.w_2<Void>> logout(@uu.i_2("Authorization") String refreshToken);
}
