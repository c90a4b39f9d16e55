package com.talvario.sdk.types;

/**
 * Base of every parsed server answer: whether it succeeded, its HTTP status, the raw body it was
 * parsed from and, on a failed answer, the structured error.
 */
public class AppServerResponse {

    public transient boolean isSuccess;
    public transient int httpCode;
    public transient String rawBody;
    public transient AppServerResponseException errorResult;

    public AppServerResponse() {
    }

    @Override
    public String toString() {
        return "AppServerResponse{isSuccess=" + isSuccess + ", httpCode=" + httpCode
                + ", errorResult=" + errorResult + "}";
    }
}
