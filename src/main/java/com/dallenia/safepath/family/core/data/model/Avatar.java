/*
 * Identifies an avatar image by its URI and modification date, and derives a Glide Key from the
 * two. Both constructors and both setters call updateSignature, which keeps the key in step with
 * the fields. In an Android parcel it travels as two strings: the URI text first, then the date as
 * Gson JSON.
 */
package com.dallenia.safepath.family.core.data.model;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import dt.ActivityUtils;

import cache.key.ObjectKey;

import java.util.Date;
import java.util.Objects;

import com.bumptech.glide.load.Key;

public class Avatar implements Parcelable {

    public static final Creator<Avatar> CREATOR = new Creator<Avatar>() {
        @Override
        public Avatar createFromParcel(Parcel source) {
            return new Avatar(source);
        }

        @Override
        public Avatar[] newArray(int size) {
            return new Avatar[size];
        }
    };

    private Date modifiedDate;
    /**
     * Derived from uri and modifiedDate, never written to the parcel but rebuilt by the parcel
     * constructor, and left out of equals and hashCode.
     */
    private Key signature;
    private Uri uri;

    public Avatar(Uri uri, Date modifiedDate) {
        this.uri = uri;
        this.modifiedDate = modifiedDate;
        updateSignature();
    }

    /**
     * Reads in the order writeToParcel writes, the URI string first and then the JSON date, so
     * changing the order on one side alone breaks decoding.
     */
    public Avatar(Parcel source) {
        uri = Uri.parse(source.readString());
        modifiedDate = ActivityUtils.gson().fromJson(source.readString(), Date.class);
        updateSignature();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Avatar avatar = (Avatar) o;
        return Objects.equals(avatar.getPhotoUri(), getPhotoUri()) && Objects
                .equals(avatar.getModifiedDate(), getModifiedDate());
    }

    public Date getModifiedDate() {
        return modifiedDate;
    }

    public Uri getPhotoUri() {
        return uri;
    }

    public Key getSignature() {
        return signature;
    }

    @Override
    public int hashCode() {
        return Objects.hash(uri, modifiedDate);
    }

    public void setModifiedDate(Date modifiedDate) {
        this.modifiedDate = modifiedDate;
        updateSignature();
    }

    public void setPhotoUri(Uri uri) {
        this.uri = uri;
        updateSignature();
    }

    @Override
    public String toString() {
        return "Avatar{" +
                "uri=" + uri +
                ", modifiedDate=" + modifiedDate +
                ", signature=" + signature +
                '}';
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(uri.toString());
        dest.writeString(ActivityUtils.gson().toJson(modifiedDate));
    }

    // The signature changes whenever the photo uri or its modification date changes.
    private void updateSignature() {
        // Throws NullPointerException when uri or modifiedDate is null, so both constructors and
        // both setters fail on null input. Date.toString keeps only whole seconds, so moving the
        // date by a few milliseconds leaves the key unchanged.
        signature = new ObjectKey(uri.toString() + modifiedDate.toString());
    }

}
