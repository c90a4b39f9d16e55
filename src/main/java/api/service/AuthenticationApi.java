/*
 * Sign-in and credential calls, each answering with a Single of the full retrofit2.Response, so an
 * HTTP error status arrives as a response to check rather than as an error signal.
 */
package api.service;

import com.google.gson.JsonObject;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.ChangePasswordRequest;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;

public interface AuthenticationApi {

	/**
	 * credentials is typed Object, so any value the installed converter can serialize goes out as
	 * the body.
	 */
	@retrofit2.http.POST("api/auth/login")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<AuthenticationResult>> login(@retrofit2.http.Body Object credentials);

	/**
	 * The refresh token travels as a URL path segment, encoded by Retrofit; a null token fails
	 * before any request is sent.
	 */
	@retrofit2.http.POST("api/auth/refresh/{refreshToken}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<AuthenticationResult>> refreshAuthentication(@retrofit2.http.Path("refreshToken") String refreshToken);

	@retrofit2.http.POST("api/account")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> createAccount(@retrofit2.http.Body Account account);

	@retrofit2.http.PUT("api/auth/password/set")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> setPassword(@retrofit2.http.Body ChangePasswordRequest changePasswordRequest);

	@retrofit2.http.POST("api/device/invite")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<OtpCredential>> inviteDevice(@retrofit2.http.Body JsonObject body);
}
