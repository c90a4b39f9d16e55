/*
 * Carries an ApiErrorCode as a checked exception, and toString prints only that code, with no
 * message or cause.
 */
package com.dallenia.safepath.family.core.exception;

import api.error.ApiErrorCode;

public class RequestErrorException extends Exception {
    public ApiErrorCode requestError;

    public RequestErrorException(ApiErrorCode requestError) {
        this.requestError = requestError;
    }

    @Override
    public final String toString() {
        return "RequestErrorException{" + "requestError=" + requestError + '}';
    }
}
