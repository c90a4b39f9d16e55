/*
 * Turns provisioning responses from Retrofit into RxJava results, with kind selecting the branch.
 * Kind 0 expects a successful response carrying the new resource's id in the X-Resource-Id header
 * and emits that id as a Single. Every other kind only checks for success and returns a
 * Completable. In both branches a failed response becomes the error that
 * ErrorMapper.parseErrorBody builds from the response and the repository's session.
 */
package com.dallenia.safepath.family.core.data.repository;

import timber.log.Timber;

import android.text.TextUtils;

import com.dallenia.safepath.family.core.exception.RepositoryException;

import api.error.ErrorMapper;
import api.error.ErrorType;

public final class ProvisionMapper implements io.reactivex.rxjava3.functions.Function {

    /**
     * 0 yields a Single of the resource id, and any other value yields a Completable.
     */
    public final int kind;
    public final LinkedAccountRepository repository;

    @Override
    public final Object apply(Object value) {
        switch (kind) {
            case 0: {
                LinkedAccountRepository linkedAccountRepository = repository;
                retrofit2.Response response = (retrofit2.Response) value;
                if (response.isSuccessful()) {
                    String resourceId = response.headers().get("X-Resource-Id");
                    // A successful response with a missing or empty header still fails, since
                    // there is no id to emit; it is logged at error level and reported as
                    // UNKNOWN_ERROR.
                    if (resourceId == null || TextUtils.isEmpty(resourceId)) {
                        RepositoryException
                                noResourceIdException =
                                new RepositoryException(ErrorType.UNKNOWN_ERROR);
                        Timber.e(
                                noResourceIdException);
                        return io.reactivex.rxjava3.core.Single.error(
                                noResourceIdException);
                    } else {
                        // The header value is emitted unchanged: a header X-Resource-Id: 42 emits
                        // the string 42.
                        return io.reactivex.rxjava3.core.Single.just(resourceId);
                    }
                } else {
                    Timber.d("Failed to provision.", new Object[0]);
                    // A non-2xx response is logged only at debug level, and its error body is
                    // parsed with the repository's session to build the returned error.
                    return io.reactivex.rxjava3.core.Single.error(
                            ErrorMapper.parseErrorBody(response, linkedAccountRepository.session));
                }
            }
            default: {
                LinkedAccountRepository linkedAccountRepository = repository;
                retrofit2.Response response = (retrofit2.Response) value;
                if (response.isSuccessful()) {
                    // A successful response completes at once through the shared empty
                    // Completable, and nothing from its body or headers is kept.
                    return io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty.INSTANCE;
                } else {
                    Timber.d("Failed to provision.", new Object[0]);
                    return io.reactivex.rxjava3.core.Completable.error(
                            ErrorMapper.parseErrorBody(response, linkedAccountRepository.session));
                }
            }
        }
    }

    public ProvisionMapper(LinkedAccountRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }

}
