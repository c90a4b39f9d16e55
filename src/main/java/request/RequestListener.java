package request;

import api.error.ErrorType;

/**
 * Receives the failure of a Retrofit request handled by a {@link BaseRequestCallback}. Screens
 * implement {@link #onError}; the callbacks report through {@link #onRequestError}.
 */
public interface RequestListener {

    void onError(ErrorType errorType);

    default void onRequestError(ErrorType errorType) {
        onError(errorType);
    }
}
