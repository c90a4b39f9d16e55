package com.talvario.sdk.types;

/**
 * An SDK call made with arguments it cannot work with.
 */
public class CmtRuntimeException extends RuntimeException {

    public CmtRuntimeException(String message) {
        super(message);
    }
}
