package com.talvario.sdk.types;

import android.content.Intent;

import java.util.Date;

/**
 * A recording schedule. The {@linkplain #inStandby} property indicates whether the
 * vehicle is in standby (parked) or active (available to drive).
 *
 * <p>When {@linkplain #inStandby} is {@code true}, {@linkplain #endTime} indicates
 * when the standby ends. A value of {@code null} indicates that there is no planned
 * end.</p>
 */
public class FleetSchedule {
    /**
     * Whether the schedule is in standby mode ({@code true}) or normal mode ({@code
     * false}).
     */
    public final boolean inStandby;
    /**
     * The date/time at which standby ends, or {@code null} if there is none.
     */
    public final Date endTime;

    /**
     * Stores both values as given. A null endTime means standby has no planned end.
     */
    public FleetSchedule(boolean inStandby,
                         Date endTime) {
        this.inStandby = inStandby;
        this.endTime = endTime;
    }

    /**
     * A null schedule is sent as not in standby with no end extra. The end time travels as epoch
     * milliseconds and only when present.
     */
    public static Intent toIntent(FleetSchedule newValue) {
        Intent i = new Intent("com.talvario.action.ACTION_RECORDING_SCHEDULE_CHANGED");
        if (newValue == null) {
            i.putExtra("com.talvario.extra.EXTRA_RECORDING_SCHEDULE_IN_STANDBY", false);
        } else {
            i.putExtra("com.talvario.extra.EXTRA_RECORDING_SCHEDULE_IN_STANDBY", newValue.inStandby);
            if (newValue.endTime != null) {
                i.putExtra("com.talvario.extra.EXTRA_RECORDING_SCHEDULE_END_TS", newValue.endTime.getTime());
            }
        }
        return i;
    }

    /**
     * The end time is restored only when its extra exists, so a null endTime round-trips as null.
     * A missing standby flag reads as false. A null intent throws NullPointerException.
     */
    public static FleetSchedule fromIntent(Intent intent) {
        Date endTime = null;
        if (intent.hasExtra("com.talvario.extra.EXTRA_RECORDING_SCHEDULE_END_TS")) {
            endTime = new Date(intent.getLongExtra("com.talvario.extra.EXTRA_RECORDING_SCHEDULE_END_TS", 0L));
        }
        FleetSchedule schedule = new FleetSchedule(intent.getBooleanExtra(
                "com.talvario.extra.EXTRA_RECORDING_SCHEDULE_IN_STANDBY", false), endTime);
        return schedule;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Compares exact classes, so a subclass instance never equals a FleetSchedule.
        if (o == null || FleetSchedule.class != o.getClass()) return false;

        final FleetSchedule that = (FleetSchedule) o;

        if (inStandby != that.inStandby) return false;
        return endTime != null ? endTime.equals(that.endTime) : that.endTime == null;
    }

    @Override
    public int hashCode() {
        // For example, standby true with no end time gives 31 * 1 + 0 = 31.
        int result = (inStandby ? 1 : 0);
        result = 31 * result + (endTime != null ? endTime.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return new StringBuilder().append('[')
                .append("inStandby=")
                .append(inStandby)
                .append(", endTime=")
                .append(endTime)
                .append(']')
                .toString();
    }
}
