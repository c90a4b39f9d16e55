/*
 * Lists how a drive was started or stopped, with lowercase JSON names for Gson, and converts
 * constants to and from numeric codes and Android Parcels. Codes differ from ordinals: code 4 is
 * unused and STANDBY has no code of its own, so parcels carry ordinals while the two static
 * methods carry codes; LOW_BATTERY, for example, is ordinal 4 but code 5.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.CLog;
import com.google.gson.annotations.SerializedName;

public enum DriveStartStopMethod implements Parcelable {
    @SerializedName("manual") MANUAL,
    @SerializedName("automatic") AUTOMATIC,
    @SerializedName("tag") TAG,
    @SerializedName("forced") FORCED,
    @SerializedName("low_battery") LOW_BATTERY,
    @SerializedName("invalid_location") INVALID_LOCATION,
    @SerializedName("user_label") USER_LABEL,
    @SerializedName("standby") STANDBY ;

    public static final Creator<DriveStartStopMethod> CREATOR = new Creator<DriveStartStopMethod>() {
        @Override
        public DriveStartStopMethod createFromParcel(Parcel source) {
            // Reads the ordinal written by writeToParcel, not the numeric code.
            return values()[source.readInt()];
        }

        @Override
        public DriveStartStopMethod[] newArray(int size) {
            return new DriveStartStopMethod[size];
        }
    };

    /**
     * Unmatched codes, such as 4, 8 or any negative, fall out of the switch, log a warning with
     * the code and decode as AUTOMATIC.
     */
    public static DriveStartStopMethod getDriveStartStopMethod(int methodCode) {
        switch (methodCode) {
            case 0:
                return MANUAL;
            case 1:
                return AUTOMATIC;
            case 2:
                return TAG;
            case 3:
                return FORCED;
            case 5:
                return LOW_BATTERY;
            case 6:
                return INVALID_LOCATION;
            case 7:
                return USER_LABEL;
        }
        CLog.w(String.valueOf(TAG), "DriveStartStopMethod " + methodCode);
        return AUTOMATIC ;
    }


    public static int getDriveStartStopMethodCode(DriveStartStopMethod method) {
        switch (method) {
            case MANUAL:
                return 0;
            // The default label sits above case AUTOMATIC and falls into it, so STANDBY encodes as
            // 1, which getDriveStartStopMethod then reads back as AUTOMATIC.
            default:
            case AUTOMATIC:
                return 1;
            case TAG:
                return 2;
            case FORCED:
                return 3;
            case LOW_BATTERY:
                return 5;
            case INVALID_LOCATION:
                return 6;
            case USER_LABEL:
                return 7;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(ordinal());
    }

}
