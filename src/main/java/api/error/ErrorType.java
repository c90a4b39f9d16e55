/*
 * Lists the error categories that ErrorMapper derives from status codes and throwables and turns
 * into messages through getErrorMessage.
 */
package api.error;

public enum ErrorType {
    AUTH_ERROR,
    NO_CONNECTION,
    SERVER_ERROR,
    CLIENT_ERROR,
    FCM_ERROR,
    UPDATE_AVAILABLE,
    FORCE_LOGOUT,
    SUBSCRIPTION_FEATURE_NOT_ALLOWED, //602
    SUBSCRIPTION_PAYMENT_REQUIRED,    //402
    FORBIDDEN,
    TO_MANY_REQUESTS,
    UNKNOWN_ERROR,
    CONFLICT,
    MAX_AREAS_REACHED,
    DEVICE_ALREADY_REGISTERED,
    INVALID_PHONE_NUMBER,
    INVALID_OTP,
    ACCOUNT_ALREADY_REGISTERED,
    LEGAL_DOCUMENTS_ACCEPTANCE,
    ACCOUNT_NOT_ACTIVE

}
