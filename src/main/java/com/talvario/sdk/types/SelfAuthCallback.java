package com.talvario.sdk.types;

/**
 * Result of SelfAuthenticator.authenticate: success, or the HTTP status of the failure.
 */
public interface SelfAuthCallback {

    void onSuccess();

    void onFailure(int httpCode);
}
