/*
 * Holds the authorization code sent to refresh a session; the code is fixed at construction and
 * printed in full by toString.
 */
package com.talvario.sdk.types;

public class RefreshSessionRequest {

    public final String authCode;

    public RefreshSessionRequest(String authCode) {
        this.authCode = authCode;
    }

    @Override
    public String toString() {
        return "RefreshSessionRequest{" +
                "authCode=" + authCode +
                '}';
    }
}
