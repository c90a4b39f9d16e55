/*
 * Both ids use minus one to mark a missing or unknown value.
 */
package app.device;

public final class Constants {

    public static final Long INVALID_ID = -1L;

    public static final long UNKNOWN_PROFILE_ID = -1L;
}
