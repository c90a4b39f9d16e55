/*
 * Maps a duration to the largest time unit it reaches by checking DurationFormatter's day, hour
 * and minute thresholds from largest to smallest. It also exposes fixed two-element minute and
 * hour bound lists.
 */
package app.locationupdate;

import app.device.DurationFormatter;

import com.dallenia.safepath.family.core.data.service.AppSettings;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class TimeUnitResolver {
    /**
     * Two-element list; 3540 = 59 × 60.
     */
    public static final List<Integer> minuteBounds = Arrays.asList(new Integer[]{
            60, 3540 });
    /**
     * Two-element list; 82800 = 23 × 3600.
     */
    public static final List<Integer> hourBounds = Arrays.asList(new Integer[]{
            3600, 82800 });
    /**
     * Settings service handed in at construction; toTimeUnit does not read it.
     */
    public AppSettings dataService;

    public TimeUnitResolver(AppSettings appSettings) {
        this.dataService = appSettings;
    }

    /**
     * The first threshold the value reaches decides the unit. Anything below the minute threshold,
     * including zero or a negative value, stays SECONDS.
     */
    public final TimeUnit toTimeUnit(long timestampInMillis) {
        TimeUnit timeUnit = TimeUnit.SECONDS;
        // Days are checked first, so a value at or above the day threshold never falls through to
        // HOURS, even though it also passes that test.
        if (timestampInMillis >= DurationFormatter.SECONDS_PER_DAY) {
            timeUnit = TimeUnit.DAYS;
        } else if (timestampInMillis >= DurationFormatter.SECONDS_PER_HOUR) {
            timeUnit = TimeUnit.HOURS;
        } else if (timestampInMillis >= DurationFormatter.SECONDS_PER_MINUTE) {
            timeUnit = TimeUnit.MINUTES;
        }
        return timeUnit;
    }
}
