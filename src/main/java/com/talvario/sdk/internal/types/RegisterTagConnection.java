package com.talvario.sdk.internal.types;

/**
 * A tag connection the server has registered: the request sent and the server's response.
 */
public class RegisterTagConnection {

    public final TagConnectionRequest request;
    public final TagConnectionResponse response;

    public RegisterTagConnection(TagConnectionRequest request, TagConnectionResponse response) {
        this.request = request;
        this.response = response;
    }

    @Override
    public String toString() {
        return "RegisterTagConnection{request=" + request + ", response=" + response + "}";
    }
}
