/*
 * Immutable position reading holding latitude, longitude, altitude, a timestamp and a
 * LocationSource, passed between components as a Parcelable. Copies are made with the copy
 * constructor, since clone always throws. checkIntegrity tells whether a reading was filled in.
 * distanceTo measures the ground distance between two readings through the Android Location
 * utility.
 */
package com.talvario.sdk.types;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.talvario.sdk.internal.types.LocationSource;

public class SimpleLocation implements Parcelable {
	private final double latitude;
	private final double longitude;
	private final double altitude;

	/** timestamp of the reading */
	private final long timestamp;
	private final LocationSource source;

	public SimpleLocation(long timestamp, double latitude, double longitude, double altitude, LocationSource source) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.altitude = altitude;
		this.source = source;
		this.timestamp = timestamp;
	}
	
	/* copy constructor */
	public SimpleLocation(SimpleLocation location)
	{
		// Copies field by field; the source reference is shared with the original, not copied.
		this.latitude = location.latitude;
		this.longitude = location.longitude;
		this.altitude = location.altitude;
		this.source = location.source;
		this.timestamp = location.timestamp;
	}

	/**
	 * Always throws, so code must use the copy constructor to duplicate a reading.
	 */
	@Override
	public final SimpleLocation clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}
	
	/**
	 * Whether or not the object is filled in properly (a non-zero position, a timestamp and a source)
	 */
	public boolean checkIntegrity() {
		// Zero in all three coordinates counts as unset, so lat 0, lon 0, alt 12 passes but lat 0,
		// lon 0, alt 0 fails. The timestamp must also be non-zero and the source present.
		return ((getLatitude() != 0 || getLongitude() != 0 || getAltitude() != 0) 
				&& getTimestamp() != 0 && getSource() != null);
	}

	public double getAltitude() {
		return altitude;
	}

	public double getLatitude() {
		return latitude;
	}

	public double getLongitude() {
		return longitude;
	}

	public LocationSource getSource() {
		return source;
	}
	
	public long getTimestamp()
	{
		return timestamp;
	}

	/**
	 * Delegates to Location.distanceBetween, which writes the distance in meters into results[0];
	 * altitude plays no part.
	 */
	public float distanceTo(SimpleLocation otherLocation) {
			float[] results = new float[1];
			Location.distanceBetween(latitude,longitude, otherLocation.latitude,otherLocation.longitude,results);
			return results[0];
	}

	// Begin Parcelable

	private SimpleLocation(Parcel in){
		// Reads the fields in the same order writeToParcel writes them (latitude, longitude,
		// altitude, timestamp, source); a change to one order must be mirrored in the other.
		latitude = in.readDouble();
		longitude= in.readDouble();
		altitude = in.readDouble();
		timestamp = in.readLong();
		// The LocationSource class loader lets the nested Parcelable be found when it is
		// unparcelled in another process.
		source = in.readParcelable(LocationSource.class.getClassLoader());
	}

	@Override
	public int describeContents(){
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags){
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeDouble(altitude);
		dest.writeLong(timestamp);
		dest.writeParcelable(source,flags);
	}

	public static final Creator<SimpleLocation> CREATOR = new Creator<SimpleLocation>() {

		@Override
		public SimpleLocation createFromParcel(Parcel in) {
			return new SimpleLocation(in);
		}

		@Override
		public SimpleLocation[] newArray(int size) {
			return new SimpleLocation[size];
		}
	};

}
