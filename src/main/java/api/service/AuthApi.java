/*
 * Two auth calls: a password reset that posts a ResetPasswordRequest, and a logout sent as a GET
 * with the refresh token in the Authorization header.
 */
package api.service;

import com.dallenia.safepath.family.core.data.model.ResetPasswordRequest;

public interface AuthApi {

	@retrofit2.http.POST("api/auth/password/reset")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> resetPassword(@retrofit2.http.Body ResetPasswordRequest resetPasswordRequest);

	@retrofit2.http.GET("api/auth/logout")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> logout(@retrofit2.http.Header("Authorization") String refreshToken);
}
