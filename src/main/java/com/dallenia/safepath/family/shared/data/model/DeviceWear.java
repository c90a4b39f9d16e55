/*
 * Mutable, Parcelable snapshot of one device for the wearable: udid, display name, status text,
 * image URL and a LocationWear. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, four strings and then the nested parcelable. Any change to one must
 * be mirrored in the other, or fields shift on unparcel. equals and hashCode cover all five
 * fields, so changing a field through a setter after the object is stored in a hash-based
 * collection changes its hash.
 */
package com.dallenia.safepath.family.shared.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class DeviceWear implements Parcelable {

    private String udid;
    private String displayName;
    private String statusMessage;
    private String imageUrl;
    private LocationWear locationWear;

    public DeviceWear() {
    }

    /**
     * Android looks up this field by the exact name CREATOR to rebuild instances from a Parcel.
     */
    public static final Creator<DeviceWear> CREATOR = new Creator<DeviceWear>() {
        @Override
        public DeviceWear createFromParcel(Parcel in) {
            return new DeviceWear(in);
        }

        @Override
        public DeviceWear[] newArray(int size) {
            return new DeviceWear[size];
        }
    };

    public String getDisplayName() {
        return displayName;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public LocationWear getLocationWear() {
        return locationWear;
    }

    public String getStatusMessage() {
        return statusMessage;
    }

    public String getUdid() {
        return udid;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLocationWear(LocationWear locationWear) {
        this.locationWear = locationWear;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }

    public DeviceWear(Parcel in) {
        udid = in.readString();
        displayName = in.readString();
        statusMessage = in.readString();
        imageUrl = in.readString();
        // LocationWear's class loader lets the nested CREATOR be found. A null written by
        // writeToParcel comes back as null.
        locationWear = in.readParcelable(LocationWear.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(udid);
        dest.writeString(displayName);
        dest.writeString(statusMessage);
        dest.writeString(imageUrl);
        // The caller's flags are passed on so the nested object is written under the same write
        // rules.
        dest.writeParcelable(locationWear, flags);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        // Comparing classes instead of using instanceof means an instance of a subclass never
        // equals a plain DeviceWear.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        DeviceWear that = (DeviceWear) o;
        return Objects.equals(udid, that.udid) &&
                Objects.equals(displayName, that.displayName) &&
                Objects.equals(statusMessage, that.statusMessage) &&
                Objects.equals(imageUrl, that.imageUrl) &&
                Objects.equals(locationWear, that.locationWear);
    }

    @Override
    public int hashCode() {
        // This hashes the same five fields equals compares, so equal objects get equal hashes.
        return Objects.hash(udid, displayName, statusMessage, imageUrl, locationWear);
    }

    @Override
    public String toString() {
        return "DeviceWear{" +
                "udid='" + udid + '\'' +
                ", displayName='" + displayName + '\'' +
                ", statusMessage='" + statusMessage + '\'' +
                ", imageUrl='" + imageUrl + '\'' +
                ", locationWear=" + locationWear +
                '}';
    }
}
