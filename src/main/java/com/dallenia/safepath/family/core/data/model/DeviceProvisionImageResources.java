/*
 * Holds three image URL strings and moves them between Android components through a Parcel. The
 * Parcel constructor reads the strings in exactly the order writeToParcel writes them:
 * descriptive, then shop, then result. Any field added or reordered must change both places
 * together. Equality, hashing and the text form all use the same three fields, and nulls are
 * allowed throughout.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceProvisionImageResources implements Parcelable {

    private String descriptiveImageUrl;
    private String shopImageUrl;
    private String resultImageUrl;

    /**
     * The only constructor takes a Parcel, so instances here come from unparcelling. Fields are
     * read by position alone, since a Parcel holds no field names.
     */
    public DeviceProvisionImageResources(Parcel in) {
        descriptiveImageUrl = in.readString();
        shopImageUrl = in.readString();
        resultImageUrl = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; createFromParcel simply hands the
     * Parcel to the constructor above.
     */
    public static final Creator<DeviceProvisionImageResources> CREATOR =
            new Creator<DeviceProvisionImageResources>() {
                @Override
                public DeviceProvisionImageResources createFromParcel(Parcel in) {
                    return new DeviceProvisionImageResources(in);
                }

                @Override
                public DeviceProvisionImageResources[] newArray(int size) {
                    return new DeviceProvisionImageResources[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(descriptiveImageUrl);
        parcel.writeString(shopImageUrl);
        parcel.writeString(resultImageUrl);
    }

    public String getDescriptiveImageUrl() {
        return descriptiveImageUrl;
    }

    public String getResultImageUrl() {
        return resultImageUrl;
    }

    public String getShopImageUrl() {
        return shopImageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceProvisionImageResources that = (DeviceProvisionImageResources) o;
        // Objects.equals counts two null URLs as equal, so two instances with the same missing
        // image still match.
        return Objects.equals(descriptiveImageUrl, that.descriptiveImageUrl) &&
                Objects.equals(shopImageUrl, that.shopImageUrl) &&
                Objects.equals(resultImageUrl, that.resultImageUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(descriptiveImageUrl, shopImageUrl, resultImageUrl);
    }

    @Override
    public String toString() {
        return "DeviceProvisionImageResources{" +
                "descriptiveImageUrl='" + descriptiveImageUrl + '\'' +
                ", shopImageUrl='" + shopImageUrl + '\'' +
                ", resultImageUrl='" + resultImageUrl + '\'' +
                '}';
    }

}
