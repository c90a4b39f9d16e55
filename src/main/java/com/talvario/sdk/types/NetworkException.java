package com.talvario.sdk.types;

/**
 * A request that reached the server and came back with a status outside 2xx; carries that status.
 */
public class NetworkException extends Exception {

    public int httpCode;

    public NetworkException() {
    }

    public NetworkException(int httpCode) {
        super("HTTP " + httpCode);
        this.httpCode = httpCode;
    }

    public int getHttpCode() {
        return httpCode;
    }
}
