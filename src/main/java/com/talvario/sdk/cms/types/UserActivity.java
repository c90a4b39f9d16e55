/*
 * Wraps a map of activity type to confidence plus a reading time, and can cross process boundaries
 * as a Parcelable. The constructor and the Parcel constructor both fill an EnumMap, so iteration
 * always follows the enum's declaration order. getMostProbableActivity scans that map, and
 * writeToParcel and the Parcel constructor must move the same fields in the same order.
 */
package com.talvario.sdk.cms.types;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.EnumMap;
import java.util.Map;

/**
 * One activity-recognition reading: the confidence (0-100) for each detected activity and the
 * elapsed-realtime it was taken at.
 */
public class UserActivity implements Parcelable {

    public final long elapsedRealtime;
    public final Map<DetectedActivityType, Integer> confidences;

    /**
     * Copies the caller's entries into a new EnumMap, so later changes to the caller's map do not
     * reach this reading.
     */
    public UserActivity(Map<DetectedActivityType, Integer> confidences, long elapsedRealtime) {
        this.confidences = new EnumMap<>(DetectedActivityType.class);
        this.confidences.putAll(confidences);
        this.elapsedRealtime = elapsedRealtime;
    }

    /**
     * A type absent from the map reads as 0, the same as a confidence of 0.
     */
    public int getConfidence(DetectedActivityType type) {
        Integer c = confidences.get(type);
        return c == null ? 0 : c;
    }

    /**
     * The activity with the highest confidence, UNKNOWN when there is none.
     */
    public DetectedActivityType getMostProbableActivity() {
        DetectedActivityType best = DetectedActivityType.UNKNOWN;
        // Starting below any confidence lets even a lone 0 entry win. The strict greater-than
        // keeps the first of equal values, so with WALKING and RUNNING both at 40 the earlier
        // declared type is returned. An empty map leaves UNKNOWN.
        int bestConfidence = -1;
        for (Map.Entry<DetectedActivityType, Integer> e : confidences.entrySet()) {
            if (e.getValue() > bestConfidence) {
                best = e.getKey();
                bestConfidence = e.getValue();
            }
        }
        return best;
    }

    @Override
    public String toString() {
        return "UserActivity" + confidences;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Layout is the time, the entry count, then a type and confidence pair per entry; the
        // Parcel constructor reads it back in exactly this order.
        out.writeLong(elapsedRealtime);
        out.writeInt(confidences.size());
        for (Map.Entry<DetectedActivityType, Integer> e : confidences.entrySet()) {
            out.writeSerializable(e.getKey());
            out.writeInt(e.getValue());
        }
    }

    protected UserActivity(Parcel in) {
        elapsedRealtime = in.readLong();
        confidences = new EnumMap<>(DetectedActivityType.class);
        // The count written by writeToParcel says how many type and confidence pairs follow.
        int n = in.readInt();
        for (int i = 0; i < n; i++) {
            DetectedActivityType type = (DetectedActivityType) in.readSerializable();
            confidences.put(type, in.readInt());
        }
    }

    public static final Creator<UserActivity> CREATOR = new Creator<UserActivity>() {
        @Override
        public UserActivity createFromParcel(Parcel in) {
            return new UserActivity(in);
        }

        @Override
        public UserActivity[] newArray(int size) {
            return new UserActivity[size];
        }
    };
}
