package api.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.MsisdnCodeObject;

import mt.b0_2;
import mt.e0_2;

/**
 * Most calls wrap the response in dr.u_2; the two confirmation-code calls return ru.b_2 directly.
 */
public interface AccountApi {

	@uu.f_2("api/account/{id}")
	dr.u_2<ru.w_2<Account>> getAccount(@uu.s_2("id") String id);

	/**
	 * Takes a raw b0_2 body, not an Account, so callers build the payload themselves.
	 */
	@uu.n_2("api/account/{accountId}")
	dr.u_2<ru.w_2<Account>> updateAccount(@uu.s_2("accountId") String accountId, @uu.a_2 b0_2 body);

	/**
	 * The parameter named refreshToken fills the Authorization header.
	 */
	@uu.o_2("api/account/sync")
	dr.u_2<ru.w_2<AuthenticationResult>> syncAccount(@uu.i_2("Authorization") String refreshToken);

	@uu.o_2("api/account")
	dr.u_2<ru.w_2<Void>> createAccount(@uu.a_2 Account account);

	@uu.o_2("api/account/confirmationcode")
	ru.b_2<Void> requestConfirmationCode();

	@uu.o_2("api/account/confirmationcode/{code}")
	ru.b_2<Void> confirmMsisdnCode(@uu.s_2("code") String code, @uu.a_2 MsisdnCodeObject msisdnCode);

	@uu.f_2("api/account/export")
	dr.u_2<ru.w_2<e0_2>> exportAccountData();

	@uu.b_2("api/account/data")
	dr.u_2<ru.w_2<Void>> deleteAccountData();

	@uu.b_2("api/account/subscription")
	dr.u_2<ru.w_2<Void>> deleteSubscription();
}
