package com.talvario.sdk.types;

import okhttp3.Response;

/**
 * Posted after every answered request: the HTTP response (body already read or closed) and the
 * path that was asked for.
 */
public class NetworkRequestEvent {

    public final Response response;
    public final String path;

    public NetworkRequestEvent(Response response, String path) {
        this.response = response;
        this.path = path;
    }

    public int getHttpCode() {
        return response != null ? response.code() : 0;
    }

    @Override
    public String toString() {
        return "NetworkRequestEvent{path='" + path + "', code=" + getHttpCode() + "}";
    }
}
