/*
 * Holds a linked account's name, id, manufacturer and provision type, and can cross Android
 * component boundaries as a Parcelable. The no-argument constructor leaves every field null for
 * the setters to fill; the Parcel constructor rebuilds an instance from what writeToParcel wrote,
 * in the same field order. Equality and hash cover all four fields.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LinkedAccount implements Parcelable {
    private String name;
    private String id;
    private String manufacturer;
    private ProvisionType provisionType;

    public LinkedAccount() {
    }

    public String getId() {
        return id;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    public ProvisionType getProvisionType() {
        return provisionType;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setProvisionType(ProvisionType provisionType) {
        this.provisionType = provisionType;
    }


    /*
      *********************************************************************
      Parcelable boilerplate
      *********************************************************************
     */

    public LinkedAccount(Parcel in) {
        // Read order must match writeToParcel: name, then id, then manufacturer, then provisionType.
        name = in.readString();
        id = in.readString();
        manufacturer = in.readString();
        // readValue needs a class loader to rebuild the provision type; the loader of
        // ProvisionType itself is used.
        provisionType = (ProvisionType) in.readValue(ProvisionType.class.getClassLoader());
    }

    /**
     * Android uses CREATOR to rebuild instances and arrays when unparcelling; newArray only
     * allocates, leaving every slot null.
     */
    public static final Creator<LinkedAccount> CREATOR = new Creator<LinkedAccount>() {
        public LinkedAccount createFromParcel(Parcel source) {
            return new LinkedAccount(source);
        }

        public LinkedAccount[] newArray(int size) {
            return new LinkedAccount[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(name);
        parcel.writeString(id);
        parcel.writeString(manufacturer);
        // writeValue tags the value with its kind, so a null provisionType is written as null and
        // readValue returns null for it.
        parcel.writeValue(provisionType);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        final LinkedAccount that = (LinkedAccount) o;
        // The field order differs from hashCode's, which does not matter since both use the same
        // four fields.
        return Objects.equals(name, that.name)
                && Objects.equals(manufacturer, that.manufacturer)
                && Objects.equals(id, that.id)
                && Objects.equals(provisionType, that.provisionType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, id, manufacturer, provisionType);
    }

    @Override
    public String toString() {
        return "LinkedAccount{" +
                "name='" + name + '\'' +
                "id='" + id + '\'' +
                ", manufacturer=" + manufacturer +
                ", provisionType=" + provisionType +
                '}';
    }

}
