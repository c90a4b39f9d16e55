/*
 * Mutable bean describing a pickup between a requester Device and a provider Device, with date,
 * location, address, status and server-style date strings. It uses value equality over its fields,
 * and PickMeUpNotification is built from it by reading its getters.
 */
package com.dallenia.safepath.family.core.data.model;

import android.location.Location;

import java.util.Date;
import java.util.Objects;

public class PickMeUp {

	private Long id;
	private Device requester;
	private Device provider;
	private Date pickupDate;
	private Location pickupLocation;
	private String pickupAddress;
	private PickMeUpStatus status;
	private String createdDate;
	private String modifyDate;

	/**
	 * a must be non-null or this throws NullPointerException. A null b simply gives false.
	 */
	public static boolean equals(PickMeUp a, PickMeUp b) {
		return a.equals(b);
	}

	/**
	 * Leaves out pickupAddress while equals includes it. This stays consistent, since equal
	 * objects still hash alike, but records that differ only in address share a hash.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(id, requester, provider, pickupDate,
			pickupLocation, status, createdDate, modifyDate);
	}

	public Long getId() {
		return id;
	}

	public Device getRequester() {
		return requester;
	}

	public Device getProvider() {
		return provider;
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

	public String getCreatedDate() {
		return createdDate;
	}

	public String getModifyDate() {
		return modifyDate;
	}

	public void setId(Long id) {
		this.id = id;
	}

	public void setRequester(Device requester) {
		this.requester = requester;
	}

	public void setProvider(Device provider) {
		this.provider = provider;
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

	public void setCreatedDate(String createdDate) {
		this.createdDate = createdDate;
	}

	public void setModifyDate(String modifyDate) {
		this.modifyDate = modifyDate;
	}

	/**
	 * The getClass test means a subclass instance never equals a PickMeUp, even with identical
	 * fields.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		PickMeUp pickMeUp = (PickMeUp) o;
		// status is compared with ==. PickMeUpStatus is an enum (PickMeUpNotification uses valueOf
		// and name on it), so identity equality is value equality there.
		return Objects.equals(id, pickMeUp.id) &&
			Objects.equals(requester, pickMeUp.requester) &&
			Objects.equals(provider, pickMeUp.provider) &&
			Objects.equals(pickupDate, pickMeUp.pickupDate) &&
			Objects.equals(pickupLocation, pickMeUp.pickupLocation) &&
			Objects.equals(pickupAddress, pickMeUp.pickupAddress) &&
			(status == pickMeUp.status) &&
			Objects.equals(createdDate, pickMeUp.createdDate) &&
			Objects.equals(modifyDate, pickMeUp.modifyDate);
	}

	@Override
	public String toString() {
		// Device and Location values print through their own toString, and null fields print as
		// "null".
		final StringBuilder sb = new StringBuilder("PickMeUp{");
		sb.append("id=");
		sb.append(id);
		sb.append('\'');
		sb.append(", requester=");
		sb.append(requester);
		sb.append('\'');
		sb.append(", provider=");
		sb.append(provider);
		sb.append('\'');
		sb.append(", pickupDate=");
		sb.append(pickupDate);
		sb.append('\'');
		sb.append(", pickupLocation=");
		sb.append(pickupLocation);
		sb.append('\'');
		sb.append(", pickupAddress=");
		sb.append(pickupAddress);
		sb.append('\'');
		sb.append(", status=");
		sb.append(status);
		sb.append('\'');
		sb.append(", createdDate=");
		sb.append(createdDate);
		sb.append('\'');
		sb.append(", modifyDate=");
		sb.append(modifyDate);
		sb.append('\'');
		sb.append('}');
		return sb.toString();
	}
}
