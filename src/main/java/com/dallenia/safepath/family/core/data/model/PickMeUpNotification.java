/*
 * Parcelable snapshot of a pickup that keeps only the requester and provider device udids instead
 * of Device objects, so it can travel through Android Parcels. The PickMeUp constructor fills it,
 * and setNotification overwrites it from another instance. writeToParcel and the private Parcel
 * constructor must write and read the fields in exactly the same order and encodings.
 */
package com.dallenia.safepath.family.core.data.model;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;
import java.util.Objects;

public class PickMeUpNotification implements Parcelable {

	private Long id;
	private String requesterUdid;
	private String providerUdid;
	private Date pickupDate;
	private Location pickupLocation;
	private String pickupAddress;
	private PickMeUpStatus status;

	/**
	 * a must be non-null; a null b gives false.
	 */
	public static boolean equals(PickMeUpNotification a, PickMeUpNotification b) {
		return a.equals(b);
	}

	/**
	 * Uses the same seven fields as equals, so equal notifications hash alike.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id, pickupDate, pickupLocation, pickupAddress,
			providerUdid, requesterUdid, status);
	}

	public Long getId() {
		return id;
	}

	public String getRequesterUdid() {
		return requesterUdid;
	}

	public String getProviderUdid() {
		return providerUdid;
	}

	public Date getPickupDate() {
		return pickupDate;
	}

	public Location getPickupLocation() {
		return pickupLocation;
	}

	public String getPickupAddress() {
		return pickupAddress;
	}

	public PickMeUpStatus getStatus() {
		return status;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRequesterUdid(String requesterUdid) {
		this.requesterUdid = requesterUdid;
	}

	public void setProviderUdid(String providerUdid) {
		this.providerUdid = providerUdid;
	}

	public void setPickupDate(Date pickupDate) {
		this.pickupDate = pickupDate;
	}

	public void setPickupLocation(Location pickupLocation) {
		this.pickupLocation = pickupLocation;
	}

	public void setPickupAddress(String pickupAddress) {
		this.pickupAddress = pickupAddress;
	}

	public void setStatus(PickMeUpStatus status) {
		this.status = status;
	}

	/**
	 * Copies field references, so the Date and Location objects end up shared with the source.
	 * notification must be non-null.
	 */
	public void setNotification(PickMeUpNotification notification) {
		id = notification.id;
		requesterUdid = notification.getRequesterUdid();
		providerUdid = notification.getProviderUdid();
		pickupDate = notification.getPickupDate();
		pickupLocation = notification.getPickupLocation();
		pickupAddress = notification.getPickupAddress();
		status = notification.getStatus();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		// Unlike PickMeUp, status is compared through Objects.equals, which gives the same result
		// for enum constants.
		PickMeUpNotification that = (PickMeUpNotification) o;
		return Objects.equals(id, that.id) &&
			Objects.equals(pickupDate, that.pickupDate) &&
			Objects.equals(pickupLocation, that.pickupLocation) &&
			Objects.equals(pickupAddress, that.pickupAddress) &&
			Objects.equals(providerUdid, that.providerUdid) &&
			Objects.equals(requesterUdid, that.requesterUdid) &&
			Objects.equals(status, that.status);
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder("PickMeUpNotification{");
		sb.append("id=");
		sb.append(id);
		sb.append('\'');
		sb.append(", requesterUdid=");
		sb.append("'");
		sb.append(requesterUdid);
		sb.append('\'');
		sb.append(", providerUdid=");
		sb.append("'");
		sb.append(providerUdid);
		sb.append('\'');
		sb.append(", pickupDate=");
		sb.append(pickupDate);
		sb.append('\'');
		sb.append(", pickupLocation=");
		sb.append('\'');
		sb.append(pickupLocation);
		sb.append('\'');
		sb.append(", pickupAddress=");
		sb.append("'");
		sb.append(pickupAddress);
		sb.append('\'');
		sb.append(", status=");
		sb.append(status);
		sb.append('\'');
		sb.append('}');
		return sb.toString();
	}

	/**
	 * A presence byte precedes id. For example, 0 means null, while id 42 arrives as byte 1
	 * followed by the long 42. The remaining fields are then read in writeToParcel's order.
	 */
	private PickMeUpNotification(Parcel in) {
		if (in.readByte() == 0) {
			id = null;
		} else {
			id = in.readLong();
		}
		requesterUdid = in.readString();
		providerUdid = in.readString();
		// The Date travels as a Serializable, so a null written by writeSerializable reads back as
		// null.
		pickupDate = (Date) in.readSerializable();
		// Location's class loader is passed so the framework can find the Parcelable type when
		// rebuilding it.
		pickupLocation = in.readParcelable(Location.class.getClassLoader());
		pickupAddress = in.readString();
		// a null status is written as a null string
		String statusName = in.readString();
		// valueOf throws IllegalArgumentException if the name matches no constant.
		status = statusName == null ? null : PickMeUpStatus.valueOf(statusName);
	}

	/**
	 * Any change to this order or encoding must be mirrored in the private Parcel constructor, or
	 * every later field is read from the wrong position.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		if (id == null) {
			dest.writeByte((byte) (0));
		} else {
			dest.writeByte((byte) (1));
			dest.writeLong(id);
		}
		dest.writeString(requesterUdid);
		dest.writeString(providerUdid);
		dest.writeSerializable(pickupDate);
		dest.writeParcelable(pickupLocation, flags);
		dest.writeString(pickupAddress);
		// Stored by constant name rather than ordinal.
		dest.writeString(status == null ? null : status.name());
	}

	@Override
	public int describeContents() {
		// 0 means the parcel carries no file descriptors.
		return 0;
	}

	/**
	 * Android looks up this static CREATOR field to rebuild instances from a Parcel and to
	 * allocate typed arrays.
	 */
	public static final Creator<PickMeUpNotification> CREATOR =
		new Creator<PickMeUpNotification>() {
		@Override
		public PickMeUpNotification createFromParcel(Parcel in) {
			return new PickMeUpNotification(in);
		}

		@Override
		public PickMeUpNotification[] newArray(int size) {
			return new PickMeUpNotification[size];
		}
	};

	/**
	 * The requester and provider must be non-null, or getUdid throws NullPointerException. Only
	 * their udids are kept.
	 */
	public PickMeUpNotification(PickMeUp pickMeUp) {
		this.id = pickMeUp.getId();
		this.requesterUdid = pickMeUp.getRequester().getUdid();
		this.providerUdid = pickMeUp.getProvider().getUdid();
		this.pickupDate = pickMeUp.getPickupDate();
		this.pickupLocation = pickMeUp.getPickupLocation();
		this.pickupAddress = pickMeUp.getPickupAddress();
		this.status = pickMeUp.getStatus();
	}
}
