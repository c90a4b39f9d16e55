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

    io.reactivex.rxjava3.core.Completable verifyEmail(String email);

    io.reactivex.rxjava3.core.Single<OtpCredential> getOtpCredential(ProfileType profileType);

    io.reactivex.rxjava3.core.Single<AuthenticationResult> authenticate(Credential credential);

    /**
     * Takes the raw tokens response rather than an AuthenticationResult, so status and body checks
     * belong to the implementation.
     */
    io.reactivex.rxjava3.core.Single<AuthenticationResult> handleAuthResponse(retrofit2.Response<AuthenticationResult> tokensResponse);

    io.reactivex.rxjava3.core.Completable changePassword(String oldPassword, String newPassword);

    io.reactivex.rxjava3.core.Completable registerAccount(Account account);
}
