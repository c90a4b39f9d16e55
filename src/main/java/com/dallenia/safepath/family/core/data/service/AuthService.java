package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.ResetPasswordRequest;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;

/**
 * Authentication and account operations.
 */
public interface AuthService {

    io.reactivex.rxjava3.core.Completable resetPassword(ResetPasswordRequest request);

    io.reactivex.rxjava3.core.Completable logout(String refreshToken);

    io.reactivex.rxjava3.core.Single<OtpCredential> inviteDevice(ProfileType profileType);

    io.reactivex.rxjava3.core.Single<AuthenticationResult> login(Credential credential);

    /**
     * Takes the raw tokens response rather than an AuthenticationResult, so status and body checks
     * belong to the implementation.
     */
    io.reactivex.rxjava3.core.Single<AuthenticationResult> validateAuthentication(retrofit2.Response<AuthenticationResult> tokensResponse);

    io.reactivex.rxjava3.core.Completable changePassword(String oldPassword, String newPassword);

    io.reactivex.rxjava3.core.Completable createAccount(Account account);

    // The names the callers use for the calls above.

    /** Signs the session with this token out (logout). */
    default io.reactivex.rxjava3.core.Completable verifyEmail(String token) {
        return logout(token);
    }

    /** A one-time credential for a new device of this profile type (inviteDevice). */
    default io.reactivex.rxjava3.core.Single<OtpCredential> getOtpCredential(ProfileType profileType) {
        return inviteDevice(profileType);
    }

    /** Logs in with the credential (login). */
    default io.reactivex.rxjava3.core.Single<AuthenticationResult> authenticate(Credential credential) {
        return login(credential);
    }

    /** Checks the tokens response (validateAuthentication). */
    default io.reactivex.rxjava3.core.Single<AuthenticationResult> handleAuthResponse(retrofit2.Response<AuthenticationResult> tokensResponse) {
        return validateAuthentication(tokensResponse);
    }

    /** Creates the account on the server (createAccount). */
    default io.reactivex.rxjava3.core.Completable registerAccount(Account account) {
        return createAccount(account);
    }
}
