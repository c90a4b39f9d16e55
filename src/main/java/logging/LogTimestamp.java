/*
 * Holds the shared per-entry timestamp pattern, to milliseconds, in US locale.
 */
package logging;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class LogTimestamp {
    public static final SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
}
