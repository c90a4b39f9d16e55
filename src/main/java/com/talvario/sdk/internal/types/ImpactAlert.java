/*
 * Abstract base for an impact event. It captures magnitude and duration from ImpactData, the
 * sample, phone and filter-engine timestamps, the drive id, non-start reasons and an optional
 * location. Subclasses supply the impact id and keep the seconds elapsed since the sample. Fields
 * marked transient are skipped by serializers that honour that keyword.
 */
package com.talvario.sdk.internal.types;

import com.talvario.sdk.Clock;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.types.NonStartReasons;

import java.util.ArrayList;
import java.util.List;

public abstract class ImpactAlert {
    private static final String TAG = "ImpactAlert";

    /**
     * Filled from the phoneImpactGuid constructor argument.
     */
    public final int sequence;

    public transient String ticks;

    public transient boolean isTagImpact;

    //date of the instance creation
    private final transient long createTs;

    /**
     * Seconds on the elapsed-realtime clock. Subclasses subtract it from
     * SystemClock.elapsedRealtime() / 1000 to get the impact time delta.
     */
    public transient final long elapsedRealtimeSec;

    private final Double planarMagnitude;

    private final Integer durationMs;

    private final String driveId;

    private final Long phoneTs;

    private final Long filterengineTs;

    /**
     * Holds at most one entry, added by the constructor only when a location is passed.
     */
    private final List<LatLonTs> locations = new ArrayList<>();

    private final List<NonStartReasons> nonStartReasons;


    public ImpactAlert(int phoneImpactGuid, ImpactData impactData, long sampleRealtimeSec, long phoneTs, long filterengineTs, Location location, boolean isTagImpact, String driveId, List<NonStartReasons> nonStartReasons) {
        // Creation time from Clock.now(), not the time of the sample.
        this.createTs = Clock.now();
        this.sequence = phoneImpactGuid;
        this.planarMagnitude = impactData.planarMagnitude;
        this.durationMs = impactData.durationMs;
        this.elapsedRealtimeSec = sampleRealtimeSec;
        this.phoneTs = phoneTs;
        this.filterengineTs = filterengineTs;
        this.nonStartReasons = nonStartReasons;
        this.isTagImpact = isTagImpact;
        this.driveId = driveId;

        if (location != null) {
            locations.add(new LatLonTs(location));
        }
    }

    public abstract long getImpactId();

    public abstract long getImpactTimeDelta();

    public abstract void updateImpactTimeDelta();

    public int getSequence() {
        return sequence;
    }

    public long getCreateTs() {
        return createTs;
    }

    public Integer getDurationMs() {
        return durationMs;
    }

    public Long getPhoneTs() {
        return phoneTs;
    }

    public boolean isTagImpact() {
        return isTagImpact;
    }

    @Override
    public String toString() {
        return
                "ImpactAlert{" +
                        "TAG=" + TAG +
                        ", planarMagnitude=" + planarMagnitude +
                        ", driveId=" + driveId +
                        ", nonStartReasons='" + nonStartReasons + '\'' +
                        ", filterengineTs='" + filterengineTs + '\'' +
                        '}';
    }

    /**
     * Inner, non-static class with a private constructor, so only ImpactAlert code can create
     * these.
     */
    public class LatLonTs {
        public final double lat;
        public final double lon;
        public final float sp;
        public final float acc;
        public final long ts;

        private LatLonTs(Location loc) {
            lat = loc.lat;
            lon = loc.lon;
            sp = loc.sp;
            acc = loc.acc;
            // Divides the location timestamp by 1000 with truncation, for example 12_345 becomes
            // 12.
            ts = loc.ts / 1000;
        }
    }
}
