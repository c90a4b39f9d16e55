/*
 * Turns a raw retrofit2.Response into the reactive result of one AuthRepositoryImpl operation;
 * kind, fixed at construction, chooses the handling. Kind 1 produces a Single carrying the
 * response body. Every other kind produces a Completable that completes on a successful response.
 * Failures become RepositoryException errors. Apart from kind 2, they are built by the owner's
 * toRepositoryException, which also logs them.
 */
package com.dallenia.safepath.family.core.data.service;

import timber.log.Timber;

import api.error.ErrorType;
import api.error.ErrorMapper;

import com.dallenia.safepath.family.core.data.model.authentication.OtpCredential;
import com.dallenia.safepath.family.core.exception.RepositoryException;

public final class AuthResponseMapper implements io.reactivex.rxjava3.functions.Function {
    // selects which response handling of apply runs
    public final int kind;
    /**
     * The repository whose toRepositoryException builds and logs the error results.
     */
    public final AuthRepositoryImpl owner;

    @Override
    public final Object apply(Object obj) {
        // Cases 0, 3 and default behave the same: success yields io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE, and failure carries the
        // response's error type.
        switch (this.kind) {
            case 0:
                AuthRepositoryImpl authRepositoryImpl = this.owner;
                retrofit2.Response apiResponse = (retrofit2.Response) obj;
                if (apiResponse.isSuccessful()) {
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
                return io.reactivex.rxjava3.core.Completable.error(authRepositoryImpl.toRepositoryException(apiResponse));
            case 1:
                AuthRepositoryImpl authRepositoryImpl2 = this.owner;
                retrofit2.Response apiResponse2 = (retrofit2.Response) obj;
                // Success alone is not enough here: a successful response with a null body also
                // becomes an error, typed from that same response.
                if (!apiResponse2.isSuccessful()) {
                    return io.reactivex.rxjava3.core.Single.error(authRepositoryImpl2.toRepositoryException(apiResponse2));
                }
                OtpCredential otpCredential = (OtpCredential) apiResponse2.body();
                return otpCredential != null ? io.reactivex.rxjava3.core.Single.just(otpCredential) : io.reactivex.rxjava3.core.Single.error(authRepositoryImpl2.toRepositoryException(apiResponse2));
            case 2:
                retrofit2.Response apiResponse3 = (retrofit2.Response) obj;
                if (apiResponse3.isSuccessful()) {
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
                int i = apiResponse3.code();
                // Example: a 409 response yields ACCOUNT_ALREADY_REGISTERED and a 412 yields
                // INVALID_PHONE_NUMBER. Any other unsuccessful code, such as 500, falls back to
                // the type derived from the response.
                ErrorType errorType = i != 409 ? i != 412 ? ErrorMapper.errorTypeFromResponse(apiResponse3) : ErrorType.INVALID_PHONE_NUMBER : ErrorType.ACCOUNT_ALREADY_REGISTERED;
                RepositoryException repositoryException = new RepositoryException(errorType);
                // This case never reads owner. It logs the exception at warn level itself,
                // matching what toRepositoryException does.
                Timber.w(repositoryException);
                return io.reactivex.rxjava3.core.Completable.error(repositoryException);
            case 3:
                AuthRepositoryImpl authRepositoryImpl4 = this.owner;
                retrofit2.Response apiResponse4 = (retrofit2.Response) obj;
                if (apiResponse4.isSuccessful()) {
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
                return io.reactivex.rxjava3.core.Completable.error(authRepositoryImpl4.toRepositoryException(apiResponse4));
            default:
                AuthRepositoryImpl authRepositoryImpl5 = this.owner;
                retrofit2.Response apiResponse5 = (retrofit2.Response) obj;
                if (apiResponse5.isSuccessful()) {
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                }
                return io.reactivex.rxjava3.core.Completable.error(authRepositoryImpl5.toRepositoryException(apiResponse5));
        }
    }

    /**
     * kind is not range-checked; any value other than 0 to 3 takes the default handling.
     */
    public AuthResponseMapper(AuthRepositoryImpl authRepositoryImpl, int i) {
        this.kind = i;
        this.owner = authRepositoryImpl;
    }
}
