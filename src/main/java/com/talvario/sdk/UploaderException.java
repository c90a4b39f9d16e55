package com.talvario.sdk;

/**
 * An upload of a tick or log file that cannot go ahead or failed for a reason other than the
 * network.
 */
public class UploaderException extends Exception {

    public UploaderException(String message) {
        super(message);
    }
}
