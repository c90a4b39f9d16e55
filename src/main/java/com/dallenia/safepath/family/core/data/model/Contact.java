/*
 * Models a contact with a phone number, image link, two optional flags and an external id, and
 * lets Android pass it between components as a Parcelable. The parcel constructor must read fields
 * in exactly the order writeToParcel writes them, and the two nullable Boolean flags travel as
 * tri-state bytes. Equality and hashing cover all seven fields.
 */
package com.dallenia.safepath.family.core.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.i18n.phonenumbers.Phonenumber;

import java.util.Objects;

public class Contact implements Parcelable
{
    private String id;
    private String name;
    private Phonenumber.PhoneNumber phoneNumber;

    private String imageUrl;

    /**
     * Boxed so that unknown can be told apart from false; the parcel encoding keeps that third
     * state.
     */
    private Boolean hasMessaging;
    private Boolean primary;

    private String externalId;

    public Contact()
    {
    }

    /**
     * Used by CREATOR; reads id, name, phone number, image link, the two flags and external id in
     * write order, so a change to one method needs the same change to the other.
     */
    public Contact(Parcel in)
    {
        id = in.readString();
        name = in.readString();
        // The phone number goes through Java serialization rather than separate parcel fields, and
        // the cast assumes the stored object is a Phonenumber.PhoneNumber.
        phoneNumber = (Phonenumber.PhoneNumber)in.readSerializable();
        imageUrl = in.readString();

        // Decodes the tri-state byte: 0 gives null, 1 gives true and any other value, normally 2,
        // gives false.
        byte tmpHasMessaging = in.readByte();
        hasMessaging = tmpHasMessaging == 0 ? null : tmpHasMessaging == 1;
        byte tmpPrimary = in.readByte();
        primary = tmpPrimary == 0 ? null : tmpPrimary == 1;
        externalId = in.readString();
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeSerializable(phoneNumber);
        dest.writeString(imageUrl);

        // Encodes null as 0, true as 1 and false as 2; for example hasMessaging = false writes 2,
        // which the constructor reads back as false, not null.
        dest.writeByte((byte)(hasMessaging == null ? 0 : hasMessaging ? 1 : 2));
        dest.writeByte((byte)(primary == null ? 0 : primary ? 1 : 2));
        dest.writeString(externalId);
    }

    /**
     * Android uses this static factory to rebuild contacts and arrays of them from a parcel.
     */
    public static final Creator<Contact> CREATOR = new Creator<Contact>()
    {
        @Override
        public Contact createFromParcel(Parcel in)
        {
            return new Contact(in);
        }

        @Override
        public Contact[] newArray(int size)
        {
            return new Contact[size];
        }
    };

    public String getExternalId()
    {
        return externalId;
    }

    public Boolean getHasMessaging()
    {
        return hasMessaging;
    }

    public String getId()
    {
        return id;
    }

    public String getImageUrl()
    {
        return imageUrl;
    }

    public String getName()
    {
        return name;
    }

    public Phonenumber.PhoneNumber getPhoneNumber()
    {
        return phoneNumber;
    }

    public Boolean getPrimary()
    {
        return primary;
    }

    public void setExternalId(String externalId)
    {
        this.externalId = externalId;
    }

    public void setHasMessaging(Boolean hasMessaging)
    {
        this.hasMessaging = hasMessaging;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setImageUrl(String link)
    {
        this.imageUrl = link;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setPhoneNumber(Phonenumber.PhoneNumber phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setPrimary(Boolean primary)
    {
        this.primary = primary;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (o == null || getClass() != o.getClass())
        {
            return false;
        }
        Contact contact = (Contact)o;
        return Objects.equals(id, contact.id) && Objects.equals(name, contact.name) && Objects.equals(phoneNumber, contact.phoneNumber) && Objects.equals(imageUrl, contact.imageUrl) && Objects.equals(hasMessaging, contact.hasMessaging) && Objects.equals(primary, contact.primary) && Objects.equals(externalId, contact.externalId);
    }

    @Override
    public int hashCode()
    {
        return Objects.hash(id, name, phoneNumber, imageUrl, hasMessaging, primary, externalId);
    }

    @Override
    public String toString()
    {
        return "Contact{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", phoneNumber=" + phoneNumber +
                ", imageUrl='" + imageUrl + '\'' +
                ", hasMessaging=" + hasMessaging +
                ", primary=" + primary +
                ", externalId=" + externalId +
                '}';
    }
}
