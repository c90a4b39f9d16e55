/*
 * Deprecated record of a driving streak for one score kind: the current run and the best run. Each
 * holds a start timestamp string, a distance, a duration and a trip count, and only the best run
 * has an end.
 */
package com.talvario.sdk.types;

import com.google.gson.annotations.SerializedName;

@Deprecated
public class Streak {

    public Handle handle;
    public CurrentStreak current;
    public BestStreak best;

    public static class CurrentStreak {
        public String startTs;
        public float distance;
        public float duration;
        public int tripCount;
    }

    public static class BestStreak {
        public String startTs;
        public String endTs;
        public float distance;
        public float duration;
        public int tripCount;
    }

    /**
     * Gson maps each wire name to a constant, e.g. "brake" to BRAKING. This Handle is separate
     * from ScoreHistory.Handle and has only six values.
     */
    public enum Handle {
        @SerializedName("overall") OVERALL,
        @SerializedName("accel") ACCELERATION,
        @SerializedName("brake") BRAKING,
        @SerializedName("speeding") SPEEDING,
        @SerializedName("turn") CORNERING,
        @SerializedName("distraction") DISTRACTION,
    }

}
