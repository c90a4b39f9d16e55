package com.talvario.sdk.types;

/**
 * Receives a value the SDK loaded, such as cached badges or tips.
 */
public interface Callback<T> {

    void onResult(T result);
}
