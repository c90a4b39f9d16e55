/*
 * Carries four text and link strings and passes them between Android components as a Parcelable.
 * writeToParcel emits description, button text, shop text and shop URL in that order, and the
 * Parcel constructor reads them back in the same order. The two lists must stay aligned, or values
 * land in the wrong fields without any error. Equality, hashing and toString cover all four
 * fields.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceProvisionOnboardingResources implements Parcelable {

    private String descriptionText;
    private String addButtonText;
    private String shopText;
    private String shopUrl;

    /**
     * Reads by position only; a null written by writeString comes back as null here, so every
     * field may be null.
     */
    public DeviceProvisionOnboardingResources(Parcel in) {
        descriptionText = in.readString();
        addButtonText = in.readString();
        shopText = in.readString();
        shopUrl = in.readString();
    }

    /**
     * Static factory required by the Parcelable contract; newArray only allocates an array of
     * nulls for the framework to fill.
     */
    public static final Creator<DeviceProvisionOnboardingResources> CREATOR =
            new Creator<DeviceProvisionOnboardingResources>() {
                @Override
                public DeviceProvisionOnboardingResources createFromParcel(Parcel in) {
                    return new DeviceProvisionOnboardingResources(in);
                }

                @Override
                public DeviceProvisionOnboardingResources[] newArray(int size) {
                    return new DeviceProvisionOnboardingResources[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Keep this order identical to the constructor. For example, swapping the shopText and
        // shopUrl lines here would make the URL show up as the shop text after a round trip.
        parcel.writeString(descriptionText);
        parcel.writeString(addButtonText);
        parcel.writeString(shopText);
        parcel.writeString(shopUrl);
    }

    public String getAddButtonText() {
        return addButtonText;
    }

    public String getDescriptionText() {
        return descriptionText;
    }

    public String getShopText() {
        return shopText;
    }

    public String getShopUrl() {
        return shopUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceProvisionOnboardingResources that = (DeviceProvisionOnboardingResources) o;
        return Objects.equals(descriptionText, that.descriptionText) &&
                Objects.equals(addButtonText, that.addButtonText) &&
                Objects.equals(shopText, that.shopText) &&
                Objects.equals(shopUrl, that.shopUrl);
    }

    @Override
    public int hashCode() {
        return Objects.hash(descriptionText, addButtonText, shopText, shopUrl);
    }

    @Override
    public String toString() {
        return "DeviceProvisionOnboardingResources{" +
                "descriptionText='" + descriptionText + '\'' +
                ", addButtonText='" + addButtonText + '\'' +
                ", shopText='" + shopText + '\'' +
                ", shopUrl='" + shopUrl + '\'' +
                '}';
    }
}
