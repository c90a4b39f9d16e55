/*
 * Groups two URL strings with four nested Parcelable resource objects (image, onboarding, pairing
 * and success) so the whole set travels through one Parcel. writeToParcel writes the two strings
 * and then each nested object with writeParcelable, and the Parcel constructor reads them back in
 * the same sequence using readParcelable. Because the nested classes define value-based equals and
 * hashCode, comparing two instances here compares every string down the tree. Changing the order
 * or count of fields in writeToParcel requires the same change in the constructor.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceProvisionProperties implements Parcelable {

    private String managementUrl;
    private String instructionsUrl;
    private DeviceProvisionImageResources imageUrls;
    private DeviceProvisionOnboardingResources onboarding;
    private DeviceProvisionPairingResources pairing;
    private DeviceProvisionSuccessResources success;

    public DeviceProvisionProperties(Parcel in) {
        managementUrl = in.readString();
        instructionsUrl = in.readString();
        // readParcelable uses the supplied class loader to resolve the class name stored by
        // writeParcelable; passing the nested type's own loader lets that lookup find it.
        imageUrls = in.readParcelable(DeviceProvisionImageResources.class.getClassLoader());
        onboarding = in.readParcelable(DeviceProvisionOnboardingResources.class.getClassLoader());
        pairing = in.readParcelable(DeviceProvisionPairingResources.class.getClassLoader());
        success = in.readParcelable(DeviceProvisionSuccessResources.class.getClassLoader());
    }

    public static final Creator<DeviceProvisionProperties> CREATOR =
            new Creator<DeviceProvisionProperties>() {
                @Override
                public DeviceProvisionProperties createFromParcel(Parcel in) {
                    return new DeviceProvisionProperties(in);
                }

                @Override
                public DeviceProvisionProperties[] newArray(int size) {
                    return new DeviceProvisionProperties[size];
                }
            };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(managementUrl);
        parcel.writeString(instructionsUrl);
        // writeParcelable records the object's class name before its contents, and writes a null
        // marker when the field is null, so a missing nested object is read back as null.
        parcel.writeParcelable(imageUrls, flags);
        parcel.writeParcelable(onboarding, flags);
        parcel.writeParcelable(pairing, flags);
        parcel.writeParcelable(success, flags);
    }

    public DeviceProvisionImageResources getImageUrls() {
        return imageUrls;
    }

    public String getInstructionsUrl() {
        return instructionsUrl;
    }

    public String getManagementUrl() {
        return managementUrl;
    }

    public DeviceProvisionOnboardingResources getOnboarding() {
        return onboarding;
    }

    public DeviceProvisionPairingResources getPairing() {
        return pairing;
    }

    public DeviceProvisionSuccessResources getSuccess() {
        return success;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        DeviceProvisionProperties that = (DeviceProvisionProperties) o;
        // Nested fields are compared through their own equals, which check every string, so two
        // separately unparcelled copies of the same data compare equal.
        return Objects.equals(managementUrl, that.managementUrl) &&
                Objects.equals(instructionsUrl, that.instructionsUrl) &&
                Objects.equals(imageUrls, that.imageUrls) &&
                Objects.equals(onboarding, that.onboarding) &&
                Objects.equals(pairing, that.pairing) &&
                Objects.equals(success, that.success);
    }

    @Override
    public int hashCode() {
        return Objects.hash(managementUrl, instructionsUrl, imageUrls,
                onboarding, pairing, success);
    }

    @Override
    public String toString() {
        return "DeviceProvisionProperties{" +
                "managementUrl='" + managementUrl + '\'' +
                ", instructionsUrl='" + instructionsUrl + '\'' +
                ", imageUrls=" + imageUrls +
                ", onboarding=" + onboarding +
                ", pairing=" + pairing +
                ", success=" + success +
                '}';
    }

}
