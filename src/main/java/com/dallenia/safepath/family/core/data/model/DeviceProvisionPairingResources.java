/*
 * Bundles four strings into a Parcelable so they can cross Android component boundaries: top text,
 * a more-info label with its URL, and bottom text. The Parcel constructor and writeToParcel share
 * one fixed field order, which is the only thing tying written values to fields. equals and
 * hashCode compare all four values, nulls included.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceProvisionPairingResources implements Parcelable {

    private String topText;
    private String moreInfoText;
    private String moreInfoUrl;
    private String bottomText;

    /**
     * Mirrors writeToParcel line for line. A Parcel gives no way to detect a mismatched order, so
     * a reorder here corrupts fields silently rather than failing.
     */
    public DeviceProvisionPairingResources(Parcel in) {
        topText = in.readString();
        moreInfoText = in.readString();
        moreInfoUrl = in.readString();
        bottomText = in.readString();
    }

    /**
     * Framework entry point for rebuilding instances; it adds no logic beyond calling the Parcel
     * constructor.
     */
    public static final Creator<DeviceProvisionPairingResources> CREATOR =
            new Creator<DeviceProvisionPairingResources>() {
                @Override
                public DeviceProvisionPairingResources createFromParcel(Parcel in) {
                    return new DeviceProvisionPairingResources(in);
                }

                @Override
                public DeviceProvisionPairingResources[] newArray(int size) {
                    return new DeviceProvisionPairingResources[size];
                }
            };

    /**
     * Returning 0 declares that no file descriptors are written into the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(topText);
        parcel.writeString(moreInfoText);
        parcel.writeString(moreInfoUrl);
        parcel.writeString(bottomText);
    }

    public String getBottomText() {
        return bottomText;
    }

    public String getMoreInfoText() {
        return moreInfoText;
    }

    public String getMoreInfoUrl() {
        return moreInfoUrl;
    }

    public String getTopText() {
        return topText;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceProvisionPairingResources that = (DeviceProvisionPairingResources) o;
        // Compares each field with Objects.equals, so a null in one object matches only a null in
        // the other.
        return Objects.equals(topText, that.topText) &&
                Objects.equals(moreInfoText, that.moreInfoText) &&
                Objects.equals(moreInfoUrl, that.moreInfoUrl) &&
                Objects.equals(bottomText, that.bottomText);
    }

    @Override
    public int hashCode() {
        return Objects.hash(topText, moreInfoText, moreInfoUrl, bottomText);
    }

    @Override
    public String toString() {
        return "DeviceProvisionPairingResources{" +
                "topText='" + topText + '\'' +
                ", moreInfoText='" + moreInfoText + '\'' +
                ", moreInfoUrl='" + moreInfoUrl + '\'' +
                ", bottomText='" + bottomText + '\'' +
                '}';
    }

}
