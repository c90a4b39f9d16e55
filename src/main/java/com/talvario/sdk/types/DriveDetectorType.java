/*
 * Enumerates the ways a drive can be detected and converts them both to integer codes and to
 * Android Parcels. Parceling writes the ordinal, while getEnum and getCode use their own explicit
 * 0 to 3 mapping, so reordering the constants changes parcel values but not codes.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Indicate how a drive will be detected.
 */
public enum DriveDetectorType implements Parcelable {
    PHONE_ONLY,
    TAG,
    EXTERNAL_ONLY,
    EXTERNAL_WITH_TAG ;

    public static final Creator<DriveDetectorType> CREATOR = new Creator<DriveDetectorType>() {
        @Override

        public DriveDetectorType createFromParcel(Parcel source) {
            // Indexes values() by the stored ordinal; a number outside 0 to 3 throws
            // ArrayIndexOutOfBoundsException.
            return values()[source.readInt()];
        }

        @Override

        public DriveDetectorType[] newArray(int size) {
            return new DriveDetectorType[size];
        }
    };

    /**
     * Any code other than 1, 2 or 3, negatives included, maps to PHONE_ONLY, so
     * getEnum(getCode(x)) returns x for every constant.
     */
    public static DriveDetectorType getEnum(int type) {
        switch (type) {
            case 1: return TAG;
            case 2: return EXTERNAL_ONLY;
            case 3: return EXTERNAL_WITH_TAG;
            default: return PHONE_ONLY;
        }
    }

    public static int getCode(DriveDetectorType type) {
        switch(type) {
            case TAG: return 1;
            case EXTERNAL_ONLY: return 2;
            case EXTERNAL_WITH_TAG: return 3;
            case PHONE_ONLY:
            default:
                return 0;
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
