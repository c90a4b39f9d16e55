/*
 * Appends a millisecond duration to a builder as unit-suffixed parts from days down to
 * milliseconds, leaving out zero units. For example, 90061001 becomes 1d1h1m1s1ms and -1500
 * becomes -1s500ms.
 */
package app.location.internal;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class DurationFormatter {
    static {
        new SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.ROOT);
        new SimpleDateFormat("MM-dd HH:mm:ss", Locale.ROOT);
    }

    public static void appendDuration(long duration, StringBuilder builder) {
        // Zero needs this special case because every unit step below prints nothing for a zero
        // amount, which would leave the output empty.
        if (duration == 0) {
            builder.append("0s");
            return;
        }
        builder.ensureCapacity(builder.length() + 27);
        boolean negative = duration < 0;
        boolean minValue = false;
        if (negative) {
            builder.append("-");
            // Negating Long.MIN_VALUE overflows back to itself. Instead, Long.MAX_VALUE supplies
            // the day count, and the remainder is replaced after the day step.
            if (duration != Long.MIN_VALUE) {
                duration = -duration;
            } else {
                duration = Long.MAX_VALUE;
                minValue = true;
            }
        }

        if (duration >= 24 * 60 * 60 * 1000) {
            builder.append(duration / (24 * 60 * 60 * 1000));
            builder.append("d");
            duration %= (24 * 60 * 60 * 1000);
        }

        if (minValue) {
            // Long.MIN_VALUE has one unit more magnitude than Long.MAX_VALUE
            duration = 25975808L;
        }

        if (duration >= 60 * 60 * 1000) {
            builder.append(duration / (60 * 60 * 1000));
            builder.append("h");
            duration %= (60 * 60 * 1000);
        }

        if (duration >= 60 * 1000) {
            builder.append(duration / (60 * 1000));
            builder.append("m");
            duration %= (60 * 1000);
        }

        if (duration >= 1000) {
            builder.append(duration / 1000);
            builder.append("s");
            duration %= 1000;
        }

        // A millisecond part is printed only when the remainder is nonzero, so 60000 gives just
        // 1m.
        if (duration > 0) {
            builder.append(duration);
            builder.append("ms");
        }
    }
}
