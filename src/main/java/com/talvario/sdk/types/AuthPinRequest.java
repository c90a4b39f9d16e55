package com.talvario.sdk.types;

/**
 * Authenticates this device with a one-time code issued by the app's back end, optionally for a
 * given account.
 */
public class AuthPinRequest {

    public final String pin;
    public String accountId;

    public AuthPinRequest(String pin) {
        this.pin = pin;
    }

    public AuthPinRequest withAccountId(String accountId) {
        this.accountId = accountId;
        return this;
    }

    @Override
    public String toString() {
        return "AuthPinRequest{accountId='" + accountId + "'}";
    }
}
