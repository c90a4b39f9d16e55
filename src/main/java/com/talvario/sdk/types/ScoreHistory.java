/*
 * Deprecated holder for a score series: which score it covers, plus a list of DateScore entries.
 */
package com.talvario.sdk.types;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

@Deprecated
public class ScoreHistory {

    public Handle handle;
    public ArrayList<DateScore> data;

    /**
     * The SerializedName values are the strings Gson reads and writes, e.g. "accel" maps to
     * ACCELERATION and "timeofday" to TIME_OF_DAY. A string not listed here is read as null.
     */
    public enum Handle {
        @SerializedName("overall") OVERALL,
        @SerializedName("accel") ACCELERATION,
        @SerializedName("brake") BRAKING,
        @SerializedName("speeding") SPEEDING,
        @SerializedName("turn") CORNERING,
        @SerializedName("distraction") DISTRACTION,
        @SerializedName("distance") DISTANCE,
        @SerializedName("smoothness") SMOOTHNESS,
        @SerializedName("timeofday") TIME_OF_DAY,
        @SerializedName("roads") ROADS,
        @SerializedName("coverage") COVERAGE,
        @SerializedName("night") NIGHT,
    }

}
