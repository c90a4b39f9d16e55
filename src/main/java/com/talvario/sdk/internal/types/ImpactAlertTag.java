/*
 * Impact alert from a tag device. It copies the tag MAC address, trip count and connection count
 * from TagTrip, and uses the impact's count as its id. It always passes true for isTagImpact. The
 * tag time delta stays 0 until updateImpactTimeDelta is called.
 */
package com.talvario.sdk.internal.types;

import android.os.SystemClock;

import com.talvario.sdk.TagTrip;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.types.NonStartReasons;

import java.util.List;

public class ImpactAlertTag extends ImpactAlert {

    private final String tagMacAddress;

    private final long tripNumber;

    private final int tagConnectionNumber;

    /**
     * Taken from TagImpactData.count and widened to long by getImpactId.
     */
    public final int tagImpactId;

    /**
     * Zero until updateImpactTimeDelta runs. Each later call overwrites it with a fresh value.
     */
    private long tagTimeDelta;

    public ImpactAlertTag(int sequence, TagTrip tagTrip, TagImpactData impact, long sampleRealtimeSec, long phoneTs, long filterengineTs, Location location, String driveId, List<NonStartReasons> nonStartReasons) {
        super(sequence, impact, sampleRealtimeSec, phoneTs, filterengineTs, location, true, driveId, nonStartReasons);
        this.tagMacAddress = tagTrip.tagMacAddress;
        this.tripNumber = tagTrip.tripCount;
        this.tagConnectionNumber = tagTrip.tagConnectionCount;
        this.tagImpactId = impact.count;
    }

    @Override
    public String toString() {
        return "{" +
                "sequence=" + sequence +
                ", phoneTs=" + this.getPhoneTs() +
                ", macAddress='" + tagMacAddress + '\'' +
                ", tripNumber=" + tripNumber +
                ", tagConnectionNumber=" + tagConnectionNumber +
                ", tagImpactId=" + tagImpactId +
                ", tagTimeDelta=" + tagTimeDelta +
                ", durationMs=" + this.getDurationMs() +
                '}';
    }

    @Override
    public long getImpactId() {
        return tagImpactId;
    }

    @Override
    public long getImpactTimeDelta() {
        return tagTimeDelta;
    }

    public String getMacAddress() {
        return tagMacAddress;
    }

    @Override
    public void updateImpactTimeDelta() {
        // Same computation as the phone alert: whole elapsed seconds now minus the sample's
        // seconds, both truncated. An elapsedRealtime of 61_999 ms with a sample at 60 s gives 1.
        tagTimeDelta = (SystemClock.elapsedRealtime() / 1000) - this.elapsedRealtimeSec;
    }



}
