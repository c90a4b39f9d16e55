/*
 * Impact alert from phone sensors. Its id comes from PhoneImpactData.guid, and it always passes
 * false for isTagImpact. The time delta stays 0 until updateImpactTimeDelta is called.
 */
package com.talvario.sdk.internal.types;

import android.os.SystemClock;

import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.types.NonStartReasons;

import java.util.List;

public class ImpactAlertPhone extends ImpactAlert {


    public long phoneImpactId;

    /**
     * Stays 0 until updateImpactTimeDelta runs. Each call recomputes it from the current clock.
     */
    public long impactTimeDelta = 0;

    public ImpactAlertPhone(int sequence, PhoneImpactData phoneImpactData, long sampleRealtimeSec, long phoneTs, long filterengineTs, Location location, String driveId, List<NonStartReasons> nonStartReasons) {
        super(sequence, phoneImpactData, sampleRealtimeSec, phoneTs, filterengineTs, location, false, driveId, nonStartReasons);
        phoneImpactId = phoneImpactData.guid;
    }

    @Override
    public String toString() {
        StringBuilder ret = new StringBuilder("{sequence=").append(this.sequence).append("phoneTs=").append(this.getPhoneTs()).append(", phoneImpactId=").append(phoneImpactId).append(", impactTimeDelta=").append(impactTimeDelta).append(", durationMs=").append(this.getDurationMs()).append("}");
        return ret.toString();
    }

    @Override
    public long getImpactId() {
        return phoneImpactId;
    }

    @Override
    public long getImpactTimeDelta() {
        return impactTimeDelta;
    }

    @Override
    public void updateImpactTimeDelta() {
        // Current elapsed seconds minus the sample's seconds: an elapsedRealtime of 905_400 ms
        // gives 905, and with elapsedRealtimeSec 900 the delta is 5.
        impactTimeDelta = (SystemClock.elapsedRealtime() / 1000) - this.elapsedRealtimeSec;
    }

}
