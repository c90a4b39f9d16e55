package com.talvario.sdk.internal.types;

/**
 * Says where on the server an EventMessage is sent: the path of its endpoint.
 */
public interface EventMessageAdapter {

    String getPath();
}
