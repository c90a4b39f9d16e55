package com.talvario.sdk.internal.types;

/**
 * A failure inside the filter engine, wrapping the exception it threw.
 */
public class FilterEngineException extends RuntimeException {

    public FilterEngineException(Throwable cause) {
        super(cause);
    }
}
