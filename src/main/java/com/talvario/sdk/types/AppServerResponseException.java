/*
 * Holds a server error answer as an exception: the inherited HTTP status plus the parsed code,
 * extra info, message and description.
 */
package com.talvario.sdk.types;

/**
 * A structured server error: an error answer whose body parses (with GsonHelper's
 * lower_case_with_underscores names) to an error code, detail and message.
 */
public class AppServerResponseException extends NetworkException {

    public AppServerErrorCode errorCode;
    public AppServerErrorInfo errorInfo;
    public String errorMessage;
    public String errorDescription;

    /**
     * Leaves httpCode 0 and every field null until they are assigned.
     */
    public AppServerResponseException() {
    }

    public AppServerResponseException(int httpCode, AppServerErrorCode errorCode, AppServerErrorInfo errorInfo,
                                      String errorMessage, String errorDescription) {
        super(httpCode);
        this.errorCode = errorCode;
        this.errorInfo = errorInfo;
        this.errorMessage = errorMessage;
        this.errorDescription = errorDescription;
    }

    @Override
    public String getMessage() {
        // Builds the message from the fields rather than using the one the superclass constructor
        // set. For example, status 401, NOT_AUTHORIZED and "bad token" give "HTTP 401
        // NOT_AUTHORIZED: bad token". errorDescription is left out.
        return "HTTP " + httpCode + " " + errorCode + ": " + errorMessage;
    }

    @Override
    public String toString() {
        return "AppServerResponseException{httpCode=" + httpCode + ", errorCode=" + errorCode
                + ", errorInfo=" + errorInfo + ", errorMessage='" + errorMessage + "'"
                + ", errorDescription='" + errorDescription + "'}";
    }
}
