/*
 * Holds one entry row of a history list: an event plus the device and profile it came from. The
 * no-argument constructor fixes the item type to ENTRY, and each field is then filled through its
 * setter, so until set the references are null, ownProfile is false and the device count is 0.
 * equals and hashCode both fold in the base class result and then every own field, so two entries
 * match only when the base item and all ten fields agree.
 */
package com.dallenia.safepath.family.core.data.model;

import java.util.Objects;

public class HistoryItemEntry extends HistoryItem {
    /**
     * The wildcard type lets events of any payload type be held here; comparison is left to the
     * event's own equals.
     */
    private FamilyEvent<?> event;
    private String deviceUdid;
    private DeviceType deviceType;
    private String deviceName;
    private String profileImageUrl;
    private String profileName;
    private String profileName2;
    private boolean ownProfile;
    /**
     * Boxed Long, so an unset id stays null rather than 0, and Objects.equals treats two null ids
     * as equal.
     */
    private Long profileId;
    private int profileNumberOfDevices;

    public HistoryItemEntry() {
        // Tags the item as an entry so code working on the base type can tell it apart from a
        // section.
        super(ItemType.ENTRY);
    }

    public FamilyEvent<?> getEvent() {
        return event;
    }

    public String getDeviceUdid() {
        return deviceUdid;
    }

    public DeviceType getDeviceType() {
        return deviceType;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    public String getProfileName() {
        return profileName;
    }

    public String getProfileName2() {
        return profileName2;
    }

    public boolean isOwnProfile() {
        return ownProfile;
    }

    public Long getProfileId() {
        return profileId;
    }

    public int getProfileNumberOfDevices() {
        return profileNumberOfDevices;
    }

    public void setEvent(FamilyEvent<?> event) {
        this.event = event;
    }

    public void setDeviceUdid(String deviceUdid) {
        this.deviceUdid = deviceUdid;
    }

    public void setDeviceType(DeviceType deviceType) {
        this.deviceType = deviceType;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public void setProfileImageUrl(String profileImageUrl) {
        this.profileImageUrl = profileImageUrl;
    }

    public void setProfileName(String profileName) {
        this.profileName = profileName;
    }

    public void setProfileName2(String profileName2) {
        this.profileName2 = profileName2;
    }

    public void setOwnProfile(boolean ownProfile) {
        this.ownProfile = ownProfile;
    }

    public void setProfileId(Long profileId) {
        this.profileId = profileId;
    }

    public void setProfileNumberOfDevices(int profileNumberOfDevices) {
        this.profileNumberOfDevices = profileNumberOfDevices;
    }


    /*
      *********************************************************************
      Boilerplate
      *********************************************************************
     */

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The base comparison runs first, so entries whose base fields differ are unequal before
        // any own field is read.
        if (!super.equals(o)) {
            return false;
        }

        final HistoryItemEntry that = (HistoryItemEntry) o;
        // The chained ORs become true as soon as any field differs, and the ternary turns that
        // into false; only when all ten match does it yield true. Example: identical entries
        // except profileId 3 versus 4 give a true disjunction and so false. profileNumberOfDevices
        // is boxed for Objects.equals, which still compares the int values.
        return (ownProfile != that.ownProfile)
                || !Objects.equals(event, that.event)
                || !Objects.equals(deviceUdid, that.deviceUdid)
                || deviceType != that.deviceType
                || !Objects.equals(deviceName, that.deviceName)
                || !Objects.equals(profileImageUrl, that.profileImageUrl)
                || !Objects.equals(profileName, that.profileName)
                || !Objects.equals(profileName2, that.profileName2)
                || !Objects.equals(profileId, that.profileId)
                || !Objects.equals(profileNumberOfDevices, that.profileNumberOfDevices) ? false : true;
    }

    @Override
    public int hashCode() {
        // Hashes the same values that equals compares, base result included, so equal entries
        // always share a hash.
        return Objects.hash(super.hashCode(), event, deviceUdid, deviceType, deviceName, profileImageUrl, profileName, profileName2, ownProfile, profileId, profileNumberOfDevices);
    }

    @Override
    public String toString() {
        return "HistoryItemEntry{" +
                "event=" + event +
                ", deviceUdid='" + deviceUdid + '\'' +
                ", deviceType=" + deviceType +
                ", deviceName='" + deviceName + '\'' +
                ", profileId=" + profileId +
                ", profileImageUrl='" + profileImageUrl + '\'' +
                ", profileName='" + profileName + '\'' +
                ", profileName2='" + profileName2 + '\'' +
                ", ownProfile=" + ownProfile +
                ", profileNumberOfDevices=" + profileNumberOfDevices +
                '}';
    }
}
