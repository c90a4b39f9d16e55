/*
 * Immutable, parcelable record of one detected activity transition: the transition type, the
 * activity type and the elapsed-realtime time it happened. equals and hashCode look only at the
 * two types, so two records of the same transition at different times are equal and hash alike.
 * writeToParcel and the Parcel constructor must keep the same field order: transition type,
 * activity type, then the timestamp.
 */
package com.talvario.sdk.cms.types;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;

public class UserActivityTransition implements Parcelable {

    /**
     * Milliseconds on the SystemClock.elapsedRealtime clock, since toString compares it against
     * that clock and getAgeInSeconds divides the difference by 1000.
     */
    public final long elapsedRealtime;
    public final UserActivityTransitionType transitionType;
    public final DetectedActivityType activityType;

    public UserActivityTransition(UserActivityTransitionType transitionType, DetectedActivityType activityType, long elapsedRealtime) {
        this.elapsedRealtime = elapsedRealtime;
        this.transitionType = transitionType;
        this.activityType = activityType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserActivityTransition.class != o.getClass()) return false;
        UserActivityTransition that = (UserActivityTransition) o;
        // elapsedRealtime is left out on purpose, which keeps equals consistent with hashCode.
        return transitionType == that.transitionType && activityType == that.activityType;
    }

    @Override
    public int hashCode() {
        int result = (transitionType == null) ? 0 : transitionType.hashCode();
        result = 31 * result + ((activityType == null) ? 0 : activityType.hashCode());
        return result;
    }

    @Override
    public String toString() {
        // The age is computed from the current clock on each call, so the same object prints
        // differently over time.
        return "[" + transitionType + " " + activityType + " " + getAgeInSeconds(SystemClock.elapsedRealtime()) + "s]";
    }

    // Parcelable support

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The order of these writes must match the reads in the Parcel constructor, or the fields
        // are read back into the wrong types.
        out.writeSerializable(transitionType);
        out.writeSerializable(activityType);
        out.writeLong(elapsedRealtime);
    }

    public static Parcelable.Creator<UserActivityTransition> CREATOR = new Parcelable.Creator<UserActivityTransition>() {
        @Override
        public UserActivityTransition createFromParcel(Parcel in) {
            return new UserActivityTransition(in);
        }

        @Override
        public UserActivityTransition[] newArray(int size) {
            return new UserActivityTransition[size];
        }
    };

    public UserActivityTransition(Parcel in) {
        transitionType = (UserActivityTransitionType) in.readSerializable();
        activityType = (DetectedActivityType) in.readSerializable();
        elapsedRealtime = in.readLong();
    }

    public long getAgeInSeconds(long now) {
        // Integer division truncates: now 125_900 and elapsedRealtime 120_000 give 5900 / 1000 =
        // 5. A now earlier than elapsedRealtime gives a negative age.
        return (now - elapsedRealtime) / 1000;
    }
}
