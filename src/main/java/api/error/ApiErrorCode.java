/*
 * Pairs each API error constant with a numeric code and a readable message, and maps a code
 * received from the server back to its constant. fromCode is how ErrorMapper turns the "code"
 * field of an error response into a constant, and any code it does not know becomes UNKNOWN_ERROR.
 */
package api.error;

public enum ApiErrorCode {

    UNAUTHORIZED(4001, "Unauthorized"),
    FORBIDDEN(4003, "Forbidden"),
    NOT_FOUND(4004, "Not Found"),
    NOT_ALLOWED(4005, "Not Allowed"),
    SYNC_REQUIRED(4007, "Proxy Authentication Required"),
    CONFLICT(4009, "Conflict"),
    TERMS_AND_CONDITIONS(4511, "Terms And Conditions"),
    PRIVACY_POLICY(4512, "Privacy Policy"),
    PARENTAL_CONSENT(4513, "Parental Consent"),


    PARENTAL_CONSENT_ACCEPTED(4091, "Parental Consent Accepted"),
    PARENTAL_CONSENT_DECLINED(4092, "Parental Consent Declined"),

    MAXIMUM_NUMBER_OF_ELEMENTS(4100, "Max number of elements"),
    INTERNAL_ERROR(5000, "Internal Error"),
    UNKNOWN_ERROR(6000, "Unknown Error");

    private final int code;
    private final String message;

    ApiErrorCode(int code, String message) {
        this.code = code;
        this.message = message;
    }

    /**
     * Scans values() in declaration order and returns the first constant with an equal code. For
     * example, 4009 gives CONFLICT, while 4010 or 0 gives UNKNOWN_ERROR.
     */
    public static ApiErrorCode fromCode(int code) {
        ApiErrorCode[] codes = ApiErrorCode.values();
        for (ApiErrorCode c : codes) {
            if (c.code == code) {
                return c;
            }
        }
        return UNKNOWN_ERROR;
    }

    @Override
    public String toString() {
        // super.toString() is Enum's version and returns the constant name, so CONFLICT prints as
        // "RequestError{code=4009, message='Conflict'} CONFLICT". Use name() when only the
        // constant name is wanted.
        return "RequestError{" +
                "code=" + code +
                ", message='" + message + '\'' +
                "} " + super.toString();
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
