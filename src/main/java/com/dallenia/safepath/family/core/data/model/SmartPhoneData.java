/*
 * Holds one snapshot of a phone's state: battery, connectivity, location, permissions, drive
 * state, identifiers and the times of recent events. Setters fill the fields one at a time, and
 * getters read them back, several of them implementing the PhoneNumberData, BatteryData,
 * LocationData and DriveData interfaces. equals compares every field declared here, using
 * LocationUtils.isSameLocation for location. hashCode hashes all of those fields except location,
 * so objects that equals accepts still share a hash code. No setter checks its argument, and each
 * stores the reference it is given, so Date, Location and PhoneNumber values stay shared with the
 * caller.
 */
package com.dallenia.safepath.family.core.data.model;

import android.location.Location;

import com.google.i18n.phonenumbers.Phonenumber;

import geo.LocationUtils;

import java.util.Date;
import java.util.Locale;
import java.util.Objects;

/**
 * Mutable, with no constructor logic, so every field starts at its Java default (false, 0 or null)
 * until a setter runs.
 */
public class SmartPhoneData extends DeviceData implements PhoneNumberData, BatteryData, LocationData, DriveData {
    private String applicationId;
    private boolean alarmsAndRemindersEnabled;
    /**
     * Stored exactly as given to setBatteryLevel; no range is enforced here.
     */
    private int batteryLevel;
    private boolean blockCallsPermissionGranted;
    private String cellularOperatorName;
    private boolean continuousLocationEnabled;
    private boolean developerModeEnabled;
    private DeviceToken deviceToken;
    private String deviceId;
    private DriveState driveState;
    private String driveDeviceId;
    private String email;
    private boolean hasLocationObservers;
    private boolean hasTelephony;
    /**
     * These four timestamps hold the caller's Date instances, so mutating one afterwards changes
     * this object's equality and hash code as well.
     */
    private Date lastCheckInAt;
    private Date lastEmergencyCallAt;
    private Date lastOnDemandRequestDate;
    private Date lastSosAt;
    private Locale locale;
    /**
     * Compared in equals through LocationUtils.isSameLocation rather than Location.equals, and
     * left out of hashCode.
     */
    private Location location;
    private String locationMode;
    private LocationPermission locationPermission;
    /**
     * Unlike the primitive flags, these five boxed flags can hold null, so code reading them must
     * handle null before unboxing; equals treats two nulls as a match.
     */
    private Boolean preciseLocationEnabled;
    private Boolean physicalActivityEnabled;
    private Boolean backgroundRefreshEnabled;
    private Boolean batteryOptimizationEnabled;
    private Boolean powerSaveModeEnabled;
    private boolean locationServicesEnabled;
    private boolean loggedIn;
    private boolean mobileDataConnected;
    private boolean mobileDataEnabled;
    private String manufacturer;
    private String model;
    private String osVersion;
    private Phonenumber.PhoneNumber phoneNumber;
    private DevicePlatform platform;
    private String productVersion;
    private String projectVersion;
    private boolean pushNotificationsEnabled;
    private String timezone;
    private boolean shareLocationEnabled;
    private boolean userInForeground;
    private String wifiBSSID;
    private boolean wifiConnected;
    private boolean wifiEnabled;
    /**
     * Stored exactly as given to setWifiLevel, with no range check or normalisation.
     */
    private int wifiLevel;
    private String wifiSSID;
    private boolean uninstallAttempt;
    private boolean vpnEnabled;
    /**
     * Read by isInternetEnabled, where only the Pause value counts as disabled.
     */
    private InternetMode mode;

    /**
     * Requires the exact same runtime class, so an instance of a subclass never equals a plain
     * SmartPhoneData; only fields declared here are compared, not those inherited from DeviceData.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        SmartPhoneData that = (SmartPhoneData) o;
        // Primitive flags and levels compare with ==, while strings, dates, boxed flags and other
        // objects use Objects.equals so two nulls match; mode and platform compare by reference.
        return alarmsAndRemindersEnabled == that.alarmsAndRemindersEnabled &&
                batteryLevel == that.batteryLevel &&
                blockCallsPermissionGranted == that.blockCallsPermissionGranted &&
                continuousLocationEnabled == that.continuousLocationEnabled &&
                developerModeEnabled == that.developerModeEnabled &&
                hasTelephony == that.hasTelephony &&
                hasLocationObservers == that.hasLocationObservers &&
                Objects.equals(locationPermission, that.locationPermission) &&
                Objects.equals(preciseLocationEnabled, that.preciseLocationEnabled) &&
                Objects.equals(physicalActivityEnabled, that.physicalActivityEnabled) &&
                Objects.equals(backgroundRefreshEnabled, that.backgroundRefreshEnabled) &&
                Objects.equals(batteryOptimizationEnabled, that.batteryOptimizationEnabled) &&
                Objects.equals(powerSaveModeEnabled, that.powerSaveModeEnabled) &&
                locationServicesEnabled == that.locationServicesEnabled &&
                loggedIn == that.loggedIn &&
                mobileDataConnected == that.mobileDataConnected &&
                mobileDataEnabled == that.mobileDataEnabled &&
                shareLocationEnabled == that.shareLocationEnabled &&
                userInForeground == that.userInForeground &&
                wifiConnected == that.wifiConnected &&
                wifiEnabled == that.wifiEnabled &&
                wifiLevel == that.wifiLevel &&
                mode == that.mode &&
                Objects.equals(applicationId, that.applicationId) &&
                Objects.equals(cellularOperatorName, that.cellularOperatorName) &&
                Objects.equals(deviceToken, that.deviceToken) &&
                Objects.equals(driveState, that.driveState) &&
                Objects.equals(driveDeviceId, that.driveDeviceId) &&
                Objects.equals(email, that.email) &&
                Objects.equals(lastCheckInAt, that.lastCheckInAt) &&
                Objects.equals(lastEmergencyCallAt, that.lastEmergencyCallAt) &&
                Objects.equals(lastOnDemandRequestDate, that.lastOnDemandRequestDate) &&
                Objects.equals(lastSosAt, that.lastSosAt) &&
                Objects.equals(locale, that.locale) &&
                LocationUtils.isSameLocation(location, that.location) &&
                Objects.equals(locationMode, that.locationMode) &&
                Objects.equals(manufacturer, that.manufacturer) &&
                Objects.equals(model, that.model) &&
                Objects.equals(osVersion, that.osVersion) &&
                Objects.equals(phoneNumber, that.phoneNumber) &&
                platform == that.platform &&
                Objects.equals(powerSaveModeEnabled, that.powerSaveModeEnabled) &&
                Objects.equals(productVersion, that.productVersion) &&
                Objects.equals(projectVersion, that.projectVersion) &&
                pushNotificationsEnabled == that.pushNotificationsEnabled &&
                Objects.equals(timezone, that.timezone) &&
                Objects.equals(wifiBSSID, that.wifiBSSID) &&
                Objects.equals(wifiSSID, that.wifiSSID) &&
                uninstallAttempt == that.uninstallAttempt &&
                vpnEnabled == that.vpnEnabled &&
                Objects.equals(deviceId, that.deviceId);
    }

    /**
     * Objects.hash boxes each value into an array and combines their hash codes. location is
     * omitted, which keeps the hash consistent with equals when isSameLocation accepts two
     * different Location objects. A field added to equals must also be added here unless it uses a
     * custom comparison.
     */
    @Override
    public int hashCode() {
        return Objects.hash(applicationId, alarmsAndRemindersEnabled, batteryLevel, blockCallsPermissionGranted,
                cellularOperatorName, continuousLocationEnabled, developerModeEnabled, deviceToken, driveState,
                driveDeviceId, email, hasLocationObservers, hasTelephony, lastCheckInAt, lastEmergencyCallAt,
                lastOnDemandRequestDate, lastSosAt, locale, locationMode, locationPermission,
                preciseLocationEnabled, physicalActivityEnabled, backgroundRefreshEnabled, batteryOptimizationEnabled,
                powerSaveModeEnabled, locationServicesEnabled, loggedIn, mobileDataConnected, mobileDataEnabled,
                manufacturer, model, osVersion, phoneNumber, platform, powerSaveModeEnabled, productVersion,
                projectVersion, pushNotificationsEnabled, timezone, shareLocationEnabled, userInForeground, wifiBSSID,
                wifiConnected, wifiEnabled, wifiLevel, wifiSSID, uninstallAttempt, vpnEnabled, mode, deviceId);
    }

    @Override
    public String toString() {
        // Quotes string-like values in single quotes and appends DeviceData's toString after the
        // closing brace. The text includes email, phone number, Wi-Fi names and location, so it
        // carries personal data into wherever it is printed.
        return "SmartPhoneData{, applicationId='" + applicationId + '\'' +
                ", alarmsAndRemindersEnabled=" + alarmsAndRemindersEnabled +
                ", batteryLevel=" + batteryLevel +
                ", blockCallsPermissionGranted=" + blockCallsPermissionGranted +
                ", cellularOperatorName='" + cellularOperatorName + '\'' +
                ", continuousLocationEnabled=" + continuousLocationEnabled +
                ", developerModeEnabled=" + developerModeEnabled +
                ", deviceToken=" + deviceToken +
                ", driveState=" + driveState +
                ", driveDeviceId='" + driveDeviceId + '\'' +
                ", email='" + email + '\'' +
                ", hasLocationObservers=" + hasLocationObservers +
                ", hasTelephony=" + hasTelephony +
                ", lastCheckInAt=" + lastCheckInAt +
                ", lastEmergencyCallAt=" + lastEmergencyCallAt +
                ", lastOnDemandRequestDate=" + lastOnDemandRequestDate +
                ", lastSosAt=" + lastSosAt +
                ", locale=" + locale +
                ", location=" + location +
                ", locationMode='" + locationMode + '\'' +
                ", locationPermission=" + locationPermission +
                ", preciseLocationEnabled=" + preciseLocationEnabled +
                ", physicalActivityEnabled=" + physicalActivityEnabled +
                ", backgroundRefreshEnabled=" + backgroundRefreshEnabled +
                ", batteryOptimizationEnabled=" + batteryOptimizationEnabled +
                ", powerSaveModeEnabled=" + powerSaveModeEnabled +
                ", locationServicesEnabled=" + locationServicesEnabled +
                ", loggedIn=" + loggedIn +
                ", mobileDataConnected=" + mobileDataConnected +
                ", mobileDataEnabled=" + mobileDataEnabled +
                ", manufacturer='" + manufacturer + '\'' +
                ", model='" + model + '\'' +
                ", osVersion='" + osVersion + '\'' +
                ", phoneNumber='" + phoneNumber + '\'' +
                ", platform=" + platform +
                ", powerSaveModeEnabled=" + powerSaveModeEnabled +
                ", productVersion='" + productVersion + '\'' +
                ", projectVersion='" + projectVersion + '\'' +
                ", pushNotificationsEnabled=" + pushNotificationsEnabled +
                ", timezone='" + timezone + '\'' +
                ", shareLocationEnabledChanged=" + shareLocationEnabled +
                ", userInForeground=" + userInForeground +
                ", wifiBSSID='" + wifiBSSID + '\'' +
                ", wifiConnected=" + wifiConnected +
                ", wifiEnabled=" + wifiEnabled +
                ", wifiLevel=" + wifiLevel +
                ", wifiSSID='" + wifiSSID + '\'' +
                ", uninstallAttempt='" + uninstallAttempt + '\'' +
                ", vpnEnabled='" + vpnEnabled + '\'' +
                ", mode='" + mode + '\'' +
                ", deviceId='" + deviceId + '\'' +
                "} " + super.toString();
    }

    /**
     * Returns the raw stored value, which is whatever the last setBatteryLevel call supplied, or 0
     * if none.
     */
    @Override
    public int getBatteryLevel() {
        return this.batteryLevel;
    }

    public boolean isHasTelephony() {
        return this.hasTelephony;
    }

    /**
     * The test is an inequality against the single Pause constant. For example, mode Pause gives
     * false, while any other mode, including null when setMode was never called, gives true.
     */
    public boolean isInternetEnabled() {
        return this.mode != InternetMode.Pause;
    }

    public String getLocationMode() {
        return this.locationMode;
    }

    /**
     * Part of DriveData; it can be null until setDriveState is called.
     */
    @Override
    public DriveState getDriveState() {
        return this.driveState;
    }

    /**
     * Nothing ties this to driveDeviceId, so callers must keep the two consistent themselves.
     */
    public void setDriveState(DriveState driveState) {
        this.driveState = driveState;
    }

    public String getDriveDeviceId() {
        return driveDeviceId;
    }

    public void setDriveDeviceId(String driveDeviceId) {
        this.driveDeviceId = driveDeviceId;
    }

    public boolean isWifiConnected() {
        return this.wifiConnected;
    }

    public boolean isWifiEnabled() {
        return this.wifiEnabled;
    }

    public String getWifiBSSID() {
        return this.wifiBSSID;
    }

    /**
     * Returns the raw value from setWifiLevel, which is 0 if it was never set.
     */
    public int getWifiLevel() {
        return this.wifiLevel;
    }

    public String getWifiSSID() {
        return this.wifiSSID;
    }

    /**
     * Returns the stored libphonenumber object itself, so changes made through the result show up
     * in this snapshot.
     */
    @Override
    public Phonenumber.PhoneNumber getPhoneNumber() {
        return this.phoneNumber;
    }

    public LocationPermission getLocationPermission() {
        return this.locationPermission;
    }

    public boolean isLocationServicesEnabled() {
        return this.locationServicesEnabled;
    }

    public boolean isMobileDataConnected() {
        return this.mobileDataConnected;
    }

    /**
     * Part of LocationData and defaults to false until its setter runs.
     */
    @Override
    public boolean isContinuousLocationEnabled() {
        return this.continuousLocationEnabled;
    }

    /**
     * Returns the stored instance, not a copy. Changing it alters this snapshot's equality but not
     * its hash code, since location is not hashed.
     */
    @Override
    public Location getLocation() {
        return this.location;
    }

    /**
     * Defaults to false until setHasLocationObservers is called.
     */
    @Override
    public boolean hasLocationObservers() {
        return this.hasLocationObservers;
    }

    public Locale getLocale() {
        return locale;
    }

    public boolean isUserInForeground() {
        return this.userInForeground;
    }

    public String getProjectVersion() {
        return this.projectVersion;
    }

    public String getOsVersion() {
        return this.osVersion;
    }

    public DevicePlatform getPlatform() {
        return this.platform;
    }

    public String getCellularOperatorName() {
        return this.cellularOperatorName;
    }

    public boolean isVpnEnabled() {
        return this.vpnEnabled;
    }

    public String getManufacturer() {
        return this.manufacturer;
    }

    /**
     * Returns the stored Date reference, so a caller mutating it also changes this object.
     */
    public Date getLastCheckInAt() {
        return this.lastCheckInAt;
    }

    /**
     * Autoboxes the primitive field, so the result is never null, unlike the getters for the boxed
     * flags below.
     */
    public Boolean isDeveloperModeEnabled() {
        return this.developerModeEnabled;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getModel() {
        return this.model;
    }

    public String getApplicationId() {
        return this.applicationId;
    }

    public Date getLastSosAt() {
        return lastSosAt;
    }

    public Date getLastOnDemandRequestDate() {
        return this.lastOnDemandRequestDate;
    }

    public boolean isBlockCallsPermissionGranted() {
        return this.blockCallsPermissionGranted;
    }

    public boolean isMobileDataEnabled() {
        return this.mobileDataEnabled;
    }

    public String getProductVersion() {
        return this.productVersion;
    }

    /**
     * Compared in equals through Objects.equals, so that class's own equals decides whether two
     * tokens match.
     */
    public DeviceToken getDeviceToken() {
        return this.deviceToken;
    }

    public boolean isUninstallAttempt() {
        return this.uninstallAttempt;
    }

    public String getTimezone() {
        return timezone;
    }

    public boolean isShareLocationEnabled() {
        return shareLocationEnabled;
    }

    /**
     * May be null if setMode was never called, which isInternetEnabled treats as enabled.
     */
    public InternetMode getMode() {
        return mode;
    }

    public void setMode(InternetMode mode) {
        this.mode = mode;
    }

    public String getEmail() {
        return email;
    }

    public Date getLastEmergencyCallAt() {
        return lastEmergencyCallAt;
    }

    public boolean isAlarmsAndRemindersEnabled() {
        return this.alarmsAndRemindersEnabled;
    }

    /**
     * Can return null when the flag was never set or was set to null; unboxing such a value throws
     * NullPointerException.
     */
    public Boolean hasPreciseLocationEnabled() { return preciseLocationEnabled; }

    /**
     * Same null rule as hasPreciseLocationEnabled.
     */
    public Boolean hasPhysicalActivityEnabled() { return physicalActivityEnabled; }

    /**
     * Returns null only if the setter was never called, because its setter takes a primitive.
     */
    public Boolean isBackgroundRefreshEnabled() {
        return backgroundRefreshEnabled;
    }

    /**
     * Can return null, either because it was never set or because null was passed to its setter.
     */
    public Boolean isBatteryOptimizationEnabled() {
        return batteryOptimizationEnabled;
    }

    /**
     * Can return null in the same way as isBatteryOptimizationEnabled.
     */
    public Boolean isPowerSaveModeEnabled() {
        return powerSaveModeEnabled;
    }

    public boolean isLoggedIn() {
        return this.loggedIn;
    }

    public boolean isPushNotificationsEnabled() {
        return this.pushNotificationsEnabled;
    }

    public void setAlarmsAndRemindersEnabled(boolean alarmsAndRemindersEnabled) {
        this.alarmsAndRemindersEnabled = alarmsAndRemindersEnabled;
    }

    public void setApplicationId(String applicationId) {
        this.applicationId = applicationId;
    }

    /**
     * No validation is done, so any int, including negatives, is stored and takes part in equals
     * and hashCode.
     */
    public void setBatteryLevel(int batteryLevel) {
        this.batteryLevel = batteryLevel;
    }

    public void setBlockCallsPermissionGranted(boolean blockCallsPermissionGranted) {
        this.blockCallsPermissionGranted = blockCallsPermissionGranted;
    }

    public void setHasTelephony(boolean hasTelephony) {
        this.hasTelephony = hasTelephony;
    }

    public void setLocationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    public void setMobileDataEnabled(boolean mobileDataEnabled) {
        this.mobileDataEnabled = mobileDataEnabled;
    }

    public void setWifiConnected(boolean wifiConnected) {
        this.wifiConnected = wifiConnected;
    }

    public void setWifiEnabled(boolean wifiEnabled) {
        this.wifiEnabled = wifiEnabled;
    }

    public void setWifiBSSID(String wifiBSSID) {
        this.wifiBSSID = wifiBSSID;
    }

    /**
     * Any int is accepted as is; interpreting it is left to the code that reads it.
     */
    public void setWifiLevel(int wifiLevel) {
        this.wifiLevel = wifiLevel;
    }

    public void setWifiSSID(String wifiSSID) {
        this.wifiSSID = wifiSSID;
    }

    public void setLocationPermission(LocationPermission locationPermission) {
        this.locationPermission = locationPermission;
    }

    /**
     * Accepts null and stores it unchanged.
     */
    public void setPreciseLocationEnabled(Boolean preciseLocationEnabled) {
        this.preciseLocationEnabled = preciseLocationEnabled;
    }

    public void setPhysicalActivityEnabled(Boolean physicalActivityEnabled) {
        this.physicalActivityEnabled = physicalActivityEnabled;
    }

    public void setLocationServicesEnabled(boolean locationServicesEnabled) {
        this.locationServicesEnabled = locationServicesEnabled;
    }

    public void setMobileDataConnected(boolean mobileDataConnected) {
        this.mobileDataConnected = mobileDataConnected;
    }

    public void setContinuousLocationEnabled(boolean continuousLocationEnabled) {
        this.continuousLocationEnabled = continuousLocationEnabled;
    }

    /**
     * Keeps the caller's Location reference.
     */
    @Override
    public void setLocation(Location location) {
        this.location = location;
    }

    public void setHasLocationObservers(boolean hasLocationObservers) {
        this.hasLocationObservers = hasLocationObservers;
    }

    public void setLocale(Locale locale) {
        this.locale = locale;
    }

    /**
     * Takes a primitive and autoboxes it, so once this setter runs the boxed field can never be
     * reset to null through it.
     */
    public void setBackgroundRefreshEnabled(boolean backgroundRefreshEnabled) {
        this.backgroundRefreshEnabled = backgroundRefreshEnabled;
    }

    /**
     * Accepts null and stores it unchanged.
     */
    public void setBatteryOptimizationEnabled(Boolean batteryOptimizationEnabled) {
        this.batteryOptimizationEnabled = batteryOptimizationEnabled;
    }

    /**
     * Accepts null and stores it unchanged.
     */
    public void setPowerSaveModeEnabled(Boolean powerSaveModeEnabled) {
        this.powerSaveModeEnabled = powerSaveModeEnabled;
    }

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public void setUserInForeground(boolean userInForeground) {
        this.userInForeground = userInForeground;
    }

    public void setProjectVersion(String projectVersion) {
        this.projectVersion = projectVersion;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setPlatform(DevicePlatform platform) {
        this.platform = platform;
    }

    public void setCellularOperatorName(String cellularOperatorName) {
        this.cellularOperatorName = cellularOperatorName;
    }

    public void setVpnEnabled(boolean vpnEnabled) {
        this.vpnEnabled = vpnEnabled;
    }

    /**
     * Stores the caller's Date reference without copying it.
     */
    public void setLastCheckInAt(Date lastCheckInAt) {
        this.lastCheckInAt = lastCheckInAt;
    }

    /**
     * The Boolean is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public void setDeveloperModeEnabled(Boolean developerModeEnabled) {
        this.developerModeEnabled = developerModeEnabled;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setLastOnDemandRequestDate(Date lastOnDemandRequestDate) {
        this.lastOnDemandRequestDate = lastOnDemandRequestDate;
    }

    public void setUninstallAttempt(boolean uninstallAttempt) {
        this.uninstallAttempt = uninstallAttempt;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    /**
     * Stores the caller's Date reference, so later mutation of that Date changes this object.
     */
    public void setLastSosAt(Date lastSosAt) {
        this.lastSosAt = lastSosAt;
    }

    public void setLastEmergencyCallAt(Date lastEmergencyCallAt) {
        this.lastEmergencyCallAt = lastEmergencyCallAt;
    }

    public void setProductVersion(String productVersion) {
        this.productVersion = productVersion;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    /**
     * Stores the reference as given; it can be null.
     */
    public void setDeviceToken(DeviceToken deviceToken) {
        this.deviceToken = deviceToken;
    }

    public void setPushNotificationsEnabled(boolean pushNotificationsEnabled) {
        this.pushNotificationsEnabled = pushNotificationsEnabled;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setShareLocationEnabled(boolean shareLocationEnabled) {
        this.shareLocationEnabled = shareLocationEnabled;
    }

    /**
     * Stores the caller's PhoneNumber reference without copying or validating it.
     */
    public void setPhoneNumber(Phonenumber.PhoneNumber phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
