/*
 * Holds two strings, top and bottom text, as a Parcelable value. writeToParcel writes top then
 * bottom, and the Parcel constructor reads them in that order. equals, hashCode and toString use
 * both fields.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceProvisionSuccessResources implements Parcelable {

    private String topText;
    private String bottomText;

    /**
     * Fields are matched by read order alone, so adding a field means inserting its read and its
     * write at the same position in both methods.
     */
    public DeviceProvisionSuccessResources(Parcel in) {
        topText = in.readString();
        bottomText = in.readString();
    }

    /**
     * Required by Parcelable, and also used when this object is nested: the container's
     * readParcelable finds this field through the class name it stored.
     */
    public static final Creator<DeviceProvisionSuccessResources> CREATOR =
            new Creator<DeviceProvisionSuccessResources>() {
                @Override
                public DeviceProvisionSuccessResources createFromParcel(Parcel in) {
                    return new DeviceProvisionSuccessResources(in);
                }

                @Override
                public DeviceProvisionSuccessResources[] newArray(int size) {
                    return new DeviceProvisionSuccessResources[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(topText);
        parcel.writeString(bottomText);
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getTopText() {
        return topText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceProvisionSuccessResources that = (DeviceProvisionSuccessResources) o;
        return Objects.equals(topText, that.topText) &&
                Objects.equals(bottomText, that.bottomText);
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts nulls, so a missing text does not throw here.
        return Objects.hash(topText, bottomText);
    }

    @Override
    public String toString() {
        return "DeviceProvisionSuccessResources{" +
                "topText='" + topText + '\'' +
                ", bottomText='" + bottomText + '\'' +
                '}';
    }

}
