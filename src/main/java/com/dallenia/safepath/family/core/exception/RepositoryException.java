/*
 * Reports a failed repository call as an ErrorType, optionally with the retrofit Response that
 * caused it, and compares instances by those two values.
 */
package com.dallenia.safepath.family.core.exception;

import api.error.ErrorMapper;
import api.error.ErrorType;

import java.util.Objects;

import retrofit2.Response;

/**
 * An ErrorType is set by all three constructors. Only the Response constructor sets response;
 * the other two leave it null.
 */
public class RepositoryException extends Exception {

    public Response response;
    public ErrorType errorType;

    public RepositoryException(Response response) {
        this.response = response;
        // The type is derived from the response itself, so the caller supplies no separate
        // classification.
        this.errorType = ErrorMapper.errorTypeFromResponse(response);
    }

    public RepositoryException(Throwable throwable) {
        // The throwable becomes the cause, and ErrorMapper classifies it into an ErrorType.
        super(throwable);
        this.errorType = ErrorMapper.errorTypeOf(throwable);
    }

    public RepositoryException(ErrorType errorType) {
        this.errorType = errorType;
    }

    /**
     * Equality ignores message and cause: two instances built from different throwables that map
     * to the same ErrorType are equal, since both have a null response.
     */
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RepositoryException that = (RepositoryException) o;
        return Objects.equals(response, that.response) &&
                errorType == that.errorType;
    }

    @Override
    public final int hashCode() {
        return Objects.hash(response, errorType);
    }

    @Override
    public final String toString() {
        // super.toString() adds the class name and, for the Throwable constructor, a message taken
        // from the cause.
        return String.valueOf(
                new StringBuilder()
                        .append("RepositoryException{")
                        .append("response=")
                        .append(response)
                        .append(", errorType=")
                        .append(errorType)
                        .append("} ")
                        .append(super.toString())
        );
    }
}
