/*
 * Millisecond factors built from one another, so MS_PER_DAY is 1000 × 60 × 60 × 24 = 86,400,000.
 */
package com.talvario.sdk.util;

/**
 * Time unit factors.
 */
public final class DateTimeConstants {
    public static final long MS_PER_SEC = 1000L;
    public static final long SEC_PER_MIN = 60L;
    public static final long MS_PER_MIN = MS_PER_SEC * SEC_PER_MIN;
    public static final long MS_PER_HOUR = MS_PER_MIN * 60L;
    public static final long MS_PER_DAY = MS_PER_HOUR * 24L;

    private DateTimeConstants() {
    }
}
