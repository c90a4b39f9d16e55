/*
 * Implements the authentication service as RxJava chains over two APIs. Account creation, login,
 * device invites and password change go to remoteService; password reset and logout go to service.
 * Each chain flat-maps the raw retrofit2.Response through an AuthResponseMapper, whose kind picks
 * the success and failure handling. It then routes any upstream error through an ErrorMapper,
 * whose kind must match the chain's Completable or Single shape. A RepositoryException raised by
 * the response mapper also passes through ErrorMapper, so the caller sees it re-wrapped with
 * whatever type api.error.ErrorMapper.errorTypeOf gives it.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import android.text.TextUtils;

import api.error.ErrorType;
import app.functions.MultiCaseMapper;
import session.JwtDecoder;

import com.google.gson.JsonObject;
import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.AuthenticationResult;
import com.dallenia.safepath.family.core.data.model.ChangePasswordRequest;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.model.ResetPasswordRequest;
import com.dallenia.safepath.family.core.data.model.authentication.Credential;
import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import com.dallenia.safepath.family.core.exception.RepositoryException;

public final class AuthRepositoryImpl implements AuthService {
    public final api.service.AuthenticationApi remoteService;
    public final api.service.AuthApi service;

    public AuthRepositoryImpl(api.service.AuthenticationApi authenticationApi, api.service.AuthApi authApi) {
        this.remoteService = authenticationApi;
        this.service = authApi;
    }

    /**
     * Logs the original throwable at error level, wraps it in a RepositoryException typed by
     * api.error.ErrorMapper.errorTypeOf, and logs that at warn level. It returns the exception
     * rather than throwing it, so ErrorMapper can hand it to Completable.error or Single.error.
     */
    public final Throwable toRepositoryError(Throwable th) {
        Timber.e(th);
        RepositoryException repositoryException = new RepositoryException(api.error.ErrorMapper.errorTypeOf(th));
        Timber.w(repositoryException);
        return repositoryException;
    }

    /**
     * Handles a response that arrived but was not successful. The error type comes from the
     * response itself, and only the wrapped exception is logged, since there is no throwable to
     * record.
     */
    public final Throwable toRepositoryException(retrofit2.Response response) {
        RepositoryException repositoryException = new RepositoryException(api.error.ErrorMapper.errorTypeFromResponse(response));
        Timber.w(repositoryException);
        return repositoryException;
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable resetPassword(ResetPasswordRequest resetPasswordRequest) {
        // Uses default-kind response handling, where any successful response completes, and a
        // Completable-shaped error fallback.
        return this.service.resetPassword(resetPasswordRequest).flatMapCompletable(new AuthResponseMapper(this, 4)).onErrorResumeNext(new ErrorMapper(this, 5));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable createAccount(Account account) {
        // Response kind 2 is the one kind in AuthResponseMapper that maps specific HTTP codes to
        // account-specific error types.
        return this.remoteService.createAccount(account).flatMapCompletable(new AuthResponseMapper(this, 2)).onErrorResumeNext(new ErrorMapper(this, 3));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable logout(String str) {
        return this.service.logout(str).flatMapCompletable(new AuthResponseMapper(this, 0)).onErrorResumeNext(new ErrorMapper(this, 0));
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<OtpCredential> inviteDevice(ProfileType profileType) {
        JsonObject jsonObject = new JsonObject();
        // The profile type is sent as its enum constant name under the key "type", so renaming a
        // ProfileType constant changes the request body.
        jsonObject.addProperty("type", profileType.name());
        // Response kind 1 emits the OtpCredential body, and error kind 2 keeps the Single shape.
        return this.remoteService.inviteDevice(jsonObject).flatMap(new AuthResponseMapper(this, 1)).onErrorResumeNext(new ErrorMapper(this, 2));
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<AuthenticationResult> login(Credential credential) {
        // The credential is handed to the mapper together with this repository. Error kind 1
        // returns a Single error to match the login result type.
        return this.remoteService.login(credential).flatMap(new MultiCaseMapper(this, credential, 5)).onErrorResumeNext(new ErrorMapper(this, 1));
    }

    @Override
    public final io.reactivex.rxjava3.core.Single<AuthenticationResult> validateAuthentication(retrofit2.Response<AuthenticationResult> apiResponse) {
        AuthenticationResult payload = apiResponse.body();
        if (payload != null) {
            String accessToken = payload.getAccessToken();
            String refreshToken = payload.getRefreshToken();
            String tokenType = payload.getTokenType();
            String uaid = new JwtDecoder(accessToken).getUaid();
            // All four strings must be non-empty. A missing body, or a null or empty value in any
            // of them, produces UNKNOWN_ERROR instead of a partial result.
            if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(refreshToken) && !TextUtils.isEmpty(tokenType)
                    && !TextUtils.isEmpty(uaid)) {
                // The payload is changed in place: its account id becomes the uaid read from the
                // access token. For example, tokens "A", "R" and "Bearer" whose access token
                // decodes to uaid "u1" come back with accountId "u1".
                payload.setAccountId(uaid);
                return io.reactivex.rxjava3.core.Single.just(payload);
            }
        }
        return io.reactivex.rxjava3.core.Single.error(new RepositoryException(ErrorType.UNKNOWN_ERROR));
    }

    @Override
    public final io.reactivex.rxjava3.core.Completable changePassword(String oldPassword, String newPassword) {
        io.reactivex.rxjava3.core.Single response = this.remoteService.setPassword(new ChangePasswordRequest(oldPassword, newPassword));
        // Builds the same flat-map-then-resume chain as the other methods, using response kind 3
        // and error kind 4, by constructing the operator objects directly instead of through the
        // fluent calls.
        io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable flatMapped = new io.reactivex.rxjava3.internal.operators.single.SingleFlatMapCompletable<>(response, new AuthResponseMapper(this, 3));
        return new io.reactivex.rxjava3.internal.operators.completable.CompletableResumeNext(flatMapped, new ErrorMapper(this, 4));
    }
}
