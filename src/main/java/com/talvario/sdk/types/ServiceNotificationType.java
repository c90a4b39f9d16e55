/*
 * Lists the notification kinds the service can raise and decides which of them should not be
 * repeated. It also lets a value cross process boundaries as a Parcelable, written by ordinal.
 */
package com.talvario.sdk.types;

import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.CLog;

public enum ServiceNotificationType implements android.os.Parcelable {
    GPS_PERMISSION, NETLOC_PERMISSION,
    GPS, NETLOC,
    GOOGLE_PLAY_SERVICE,
    BTLE_TAG_IMPACT_ALERT,
    BTLE_DISABLED, GPS_FAILURE, ACCEL_FAILURE, GYRO_FAILURE,
    PANIC_BUTTON, SVR_ALERT, STANDBY_MODE, SUSPENDED_POWER_SAVE, SUSPENDED_LOW_BATTERY,
    BACKGROUND_RESTRICTED, ACTIVITY_RECOGNITION_PERMISSION_MISSING, BLUETOOTH_PERMISSION_MISSING;

    private static final String TAG = "ServiceNotificationType";

    /**
     * Returns true for 13 of the 18 constants. The other five (BTLE_TAG_IMPACT_ALERT,
     * ACCEL_FAILURE, GYRO_FAILURE, PANIC_BUTTON, SVR_ALERT) fall to default, log a warning and
     * return false. A null type throws NullPointerException at the switch.
     */
    public static boolean shouldSuppressRepeats(ServiceNotificationType type)
    {
        // suppress repeats of notifications that would be annoying to the user
        switch (type) {
            case GPS_PERMISSION:
            case NETLOC_PERMISSION:
            case GOOGLE_PLAY_SERVICE:
            case BTLE_DISABLED:
            case GPS:
            case NETLOC:
            case STANDBY_MODE:
            case GPS_FAILURE:
            case SUSPENDED_POWER_SAVE:
            case SUSPENDED_LOW_BATTERY:
            case BACKGROUND_RESTRICTED:
            case ACTIVITY_RECOGNITION_PERMISSION_MISSING:
            case BLUETOOTH_PERMISSION_MISSING:
                return true;

            default:
                CLog.w(TAG, "Unexpected ServiceNotification type " + type);
                return false;
        }
    }

    // Parcelable

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // Only the ordinal is stored, so the writer and the reader must share the same constant
        // order; inserting or reordering constants changes which value is read back.
        parcel.writeInt(this.ordinal());
    }

    public static final Parcelable.Creator<ServiceNotificationType> CREATOR
            = new Parcelable.Creator<ServiceNotificationType>() {

        @Override
        public ServiceNotificationType createFromParcel(Parcel source) {
            int ordinal = source.readInt();
            // Indexes values() with the stored ordinal, e.g. 6 gives BTLE_DISABLED; a number
            // outside the array throws ArrayIndexOutOfBoundsException.
            return ServiceNotificationType.values()[ordinal];
        }

        @Override
        public ServiceNotificationType[] newArray(int size) {
            return new ServiceNotificationType[size];
        }
    };

}
