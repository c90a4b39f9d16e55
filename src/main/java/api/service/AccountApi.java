package api.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.MsisdnCodeObject;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * Most calls wrap the response in io.reactivex.rxjava3.core.Single; the two confirmation-code calls return retrofit2.Call directly.
 */
public interface AccountApi {

	@retrofit2.http.GET("api/account/{id}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Account>> getAccount(@retrofit2.http.Path("id") String id);

	/** The account with this id (getAccount), under the name the sign-in job calls. */
	default io.reactivex.rxjava3.core.Single<retrofit2.Response<Account>> fetchAccount(String id) {
		return getAccount(id);
	}

	/**
	 * Takes a raw RequestBody body, not an Account, so callers build the payload themselves.
	 */
	@retrofit2.http.PATCH("api/account/{accountId}")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Account>> updateAccount(@retrofit2.http.Path("accountId") String accountId, @retrofit2.http.Body RequestBody body);

	/**
	 * The parameter named refreshToken fills the Authorization header.
	 */
	@retrofit2.http.POST("api/account/sync")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<AuthenticationResult>> syncAccount(@retrofit2.http.Header("Authorization") String refreshToken);

	@retrofit2.http.POST("api/account")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> createAccount(@retrofit2.http.Body Account account);

	@retrofit2.http.POST("api/account/confirmationcode")
	retrofit2.Call<Void> requestConfirmationCode();

	@retrofit2.http.POST("api/account/confirmationcode/{code}")
	retrofit2.Call<Void> confirmMsisdnCode(@retrofit2.http.Path("code") String code, @retrofit2.http.Body MsisdnCodeObject msisdnCode);

	@retrofit2.http.GET("api/account/export")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<ResponseBody>> exportAccountData();

	@retrofit2.http.DELETE("api/account/data")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> deleteAccountData();

	@retrofit2.http.DELETE("api/account/subscription")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> deleteSubscription();

	/** Deletes the signed-in account itself (its data and subscription have their own calls). */
	@retrofit2.http.DELETE("api/account")
	io.reactivex.rxjava3.core.Single<retrofit2.Response<Void>> deleteAccount();
}
