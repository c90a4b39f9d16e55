/*
 * Plain holder for one vehicle, with public mutable fields. It is filled either by the no-argument
 * constructor followed by field assignment, or by the all-fields constructor. equals compares
 * every field, while hashCode mixes only three of them. Vehicles that are equal still get equal
 * hashes. toString prints a short subset of the fields for logs.
 */
package com.talvario.sdk.types;

import java.util.Date;
import java.util.Objects;

/**
 * A vehicle of the user's programme, as the server sends it and VehicleDb caches it.
 */
public class Vehicle {

    public long shortVehicleId;
    public String vehicleId;
    public String registration;
    public String vin;
    public String make;
    public String model;
    public String nickname;
    public float powerRatio;
    /**
     * May be null; VehicleType.getVehicleTypeCode maps null to UNKNOWN's code 0.
     */
    public VehicleType vehicleType;
    public boolean allowAllDrivers;
    public long primaryDriverShortUserId;
    public int iconId;
    public String policyNumber;
    public String groupId;
    public String tagMacAddress;
    public Date tagLinkDate;
    public boolean tagIsActive;
    public Date effectiveDate;
    public Date expirationDate;
    public Date startRecordingDate;

    /**
     * Leaves every field at its default: 0, false or null.
     */
    public Vehicle() {
    }

    /**
     * Stores each argument as given; the Date objects are kept by reference, not copied.
     */
    public Vehicle(long shortVehicleId, String vehicleId, String registration, String vin, String make,
                   String model, String nickname, float powerRatio, VehicleType vehicleType,
                   boolean allowAllDrivers, long primaryDriverShortUserId, int iconId, String policyNumber,
                   String groupId, String tagMacAddress, Date tagLinkDate, boolean tagIsActive,
                   Date effectiveDate, Date expirationDate, Date startRecordingDate) {
        this.shortVehicleId = shortVehicleId;
        this.vehicleId = vehicleId;
        this.registration = registration;
        this.vin = vin;
        this.make = make;
        this.model = model;
        this.nickname = nickname;
        this.powerRatio = powerRatio;
        this.vehicleType = vehicleType;
        this.allowAllDrivers = allowAllDrivers;
        this.primaryDriverShortUserId = primaryDriverShortUserId;
        this.iconId = iconId;
        this.policyNumber = policyNumber;
        this.groupId = groupId;
        this.tagMacAddress = tagMacAddress;
        this.tagLinkDate = tagLinkDate;
        this.tagIsActive = tagIsActive;
        this.effectiveDate = effectiveDate;
        this.expirationDate = expirationDate;
        this.startRecordingDate = startRecordingDate;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vehicle)) return false;
        Vehicle v = (Vehicle) o;
        // powerRatio goes through Float.compare, so NaN matches NaN and 0.0f differs from -0.0f,
        // unlike with ==. The object fields use Objects.equals, so two nulls match.
        return shortVehicleId == v.shortVehicleId && Float.compare(powerRatio, v.powerRatio) == 0
                && allowAllDrivers == v.allowAllDrivers && primaryDriverShortUserId == v.primaryDriverShortUserId
                && iconId == v.iconId && tagIsActive == v.tagIsActive
                && Objects.equals(vehicleId, v.vehicleId) && Objects.equals(registration, v.registration)
                && Objects.equals(vin, v.vin) && Objects.equals(make, v.make) && Objects.equals(model, v.model)
                && Objects.equals(nickname, v.nickname) && vehicleType == v.vehicleType
                && Objects.equals(policyNumber, v.policyNumber) && Objects.equals(groupId, v.groupId)
                && Objects.equals(tagMacAddress, v.tagMacAddress) && Objects.equals(tagLinkDate, v.tagLinkDate)
                && Objects.equals(effectiveDate, v.effectiveDate) && Objects.equals(expirationDate, v.expirationDate)
                && Objects.equals(startRecordingDate, v.startRecordingDate);
    }

    @Override
    public int hashCode() {
        // Only shortVehicleId, vehicleId and tagMacAddress are hashed. Because equals checks these
        // too, equal vehicles hash alike. Changing one of them while the vehicle sits in a hash
        // set or map key leaves it in the wrong bucket.
        return Objects.hash(shortVehicleId, vehicleId, tagMacAddress);
    }

    @Override
    public String toString() {
        // Registration, VIN, policy number and the dates are left out of this log form.
        return "Vehicle{shortVehicleId=" + shortVehicleId + ", nickname='" + nickname + "', make='" + make
                + "', model='" + model + "', tagMacAddress='" + tagMacAddress + "', tagIsActive=" + tagIsActive + "}";
    }
}
