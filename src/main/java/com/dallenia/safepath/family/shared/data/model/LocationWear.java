/*
 * A position holding latitude, longitude and a date string already formatted for display, compared
 * by value and Parcelable. WearReverseGeocodingJobIntentService fills the date with text from
 * DateTimeFormatter. The Parcel order is double, double, then string, in both the writer and the
 * reading constructor.
 */
package com.dallenia.safepath.family.shared.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public class LocationWear implements Parcelable {
    public double latitude;
    public double longitude;
    public String date;

    public LocationWear(double latitude, double longitude, String date) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.date = date;
    }

    public static final Creator<LocationWear> CREATOR = new Creator<LocationWear>() {
        @Override
        public LocationWear createFromParcel(Parcel in) {
            return new LocationWear(in);
        }

        @Override
        public LocationWear[] newArray(int size) {
            return new LocationWear[size];
        }
    };

    /**
     * This constructor is private, so it is reached only through CREATOR.
     */
    private LocationWear(Parcel in) {
        latitude = in.readDouble();
        longitude = in.readDouble();
        date = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(date);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        LocationWear that = (LocationWear) o;
        // Double.compare, unlike ==, treats NaN as equal to NaN and 0.0 as different from -0.0.
        // That matches how Objects.hash hashes the boxed doubles, so equals stays consistent with
        // hashCode.
        return Double.compare(that.latitude, latitude) == 0 &&
                Double.compare(that.longitude, longitude) == 0 &&
                Objects.equals(date, that.date);
    }

    @Override
    public int hashCode() {
        return Objects.hash(latitude, longitude, date);
    }

    @Override
    public String toString() {
        return "LocationWear{" +
                "latitude=" + latitude +
                ", longitude=" + longitude +
                ", date='" + date + '\'' +
                '}';
    }
}
