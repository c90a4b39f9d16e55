/*
 * Holds one immutable record of settings and device state, passed in through a single positional
 * constructor and printed field by field by toString. Boxed fields (Integer and Boolean) may be
 * null, while primitive fields always carry a value. The class has no logic beyond storing and
 * printing.
 */
package com.talvario.sdk.tuple;

import com.talvario.sdk.types.AppImportance;
import com.talvario.sdk.types.Device;

/**
 * A snapshot of the SDK's configuration and the device state that affects recording: Google and Huawei
 * services, app importance, background-trip times, battery and doze state, permissions and the
 * stored feature flags (DeviceStateCollector.collectSnapshot; null flags were never stored).
 */
public class SdkConfigTuple {

    /**
     * Boxed so that a missing version can be stored as null; the same holds for hmsVersionCode,
     * while the matching status strings can be null as well.
     */
    public final Integer gmsVersionCode;
    public final String gmsStatus;
    public final Integer hmsVersionCode;
    public final String hmsStatus;
    public final boolean userPrefServiceForeground;
    public final AppImportance appImportance;
    public final boolean appForeground;
    public final long bgTripUaTime;
    public final long bgTripLocationTime;
    public final boolean serviceRunning;
    public final boolean still;
    public final boolean batteryLow;
    public final boolean ignoringBatteryOptimizations;
    public final boolean dozeMode;
    public final int appStandbyBucket;
    public final boolean appInactive;
    /**
     * Boolean rather than boolean, so null is a possible value here, as it is for
     * permissionsAutoReset.
     */
    public final Boolean backgroundRestricted;
    public final boolean powerSave;
    public final Device.LocationPermissionState netLocationPermission;
    public final Device.LocationPermissionState gpsLocationPermission;
    public final boolean activityPermission;
    public final Boolean permissionsAutoReset;
    /**
     * These four flags are boxed and stay null when the corresponding value was never stored.
     */
    public final Boolean gemPvInward;
    public final Boolean gemAutoRespond;
    public final Boolean gemAlertIncidents;
    public final Boolean gemPvOutward;

    /**
     * All 26 arguments are positional, and many neighbours share a type: the run of primitive
     * booleans from serviceRunning to dozeMode, the two long times, the two permission states and
     * the four trailing Booleans. The compiler does not catch two swapped arguments within such a
     * run, so a caller must follow this order exactly.
     */
    public SdkConfigTuple(Integer gmsVersionCode, String gmsStatus, Integer hmsVersionCode, String hmsStatus, boolean userPrefServiceForeground, AppImportance appImportance, boolean appForeground, long bgTripUaTime, long bgTripLocationTime, boolean serviceRunning, boolean still, boolean batteryLow, boolean ignoringBatteryOptimizations, boolean dozeMode, int appStandbyBucket, boolean appInactive, Boolean backgroundRestricted, boolean powerSave, Device.LocationPermissionState netLocationPermission, Device.LocationPermissionState gpsLocationPermission, boolean activityPermission, Boolean permissionsAutoReset, Boolean gemPvInward, Boolean gemAutoRespond, Boolean gemAlertIncidents, Boolean gemPvOutward) {
        this.gmsVersionCode = gmsVersionCode;
        this.gmsStatus = gmsStatus;
        this.hmsVersionCode = hmsVersionCode;
        this.hmsStatus = hmsStatus;
        this.userPrefServiceForeground = userPrefServiceForeground;
        this.appImportance = appImportance;
        this.appForeground = appForeground;
        this.bgTripUaTime = bgTripUaTime;
        this.bgTripLocationTime = bgTripLocationTime;
        this.serviceRunning = serviceRunning;
        this.still = still;
        this.batteryLow = batteryLow;
        this.ignoringBatteryOptimizations = ignoringBatteryOptimizations;
        this.dozeMode = dozeMode;
        this.appStandbyBucket = appStandbyBucket;
        this.appInactive = appInactive;
        this.backgroundRestricted = backgroundRestricted;
        this.powerSave = powerSave;
        this.netLocationPermission = netLocationPermission;
        this.gpsLocationPermission = gpsLocationPermission;
        this.activityPermission = activityPermission;
        this.permissionsAutoReset = permissionsAutoReset;
        this.gemPvInward = gemPvInward;
        this.gemAutoRespond = gemAutoRespond;
        this.gemAlertIncidents = gemAlertIncidents;
        this.gemPvOutward = gemPvOutward;
    }

    @Override
    public String toString() {
        // Lists every field in declaration order; string concatenation prints null fields as
        // "null", so a missing version or flag stays visible in logs.
        return "SdkConfigTuple{"
                + "gmsVersionCode=" + gmsVersionCode
                + ", gmsStatus=" + gmsStatus
                + ", hmsVersionCode=" + hmsVersionCode
                + ", hmsStatus=" + hmsStatus
                + ", userPrefServiceForeground=" + userPrefServiceForeground
                + ", appImportance=" + appImportance
                + ", appForeground=" + appForeground
                + ", bgTripUaTime=" + bgTripUaTime
                + ", bgTripLocationTime=" + bgTripLocationTime
                + ", serviceRunning=" + serviceRunning
                + ", still=" + still
                + ", batteryLow=" + batteryLow
                + ", ignoringBatteryOptimizations=" + ignoringBatteryOptimizations
                + ", dozeMode=" + dozeMode
                + ", appStandbyBucket=" + appStandbyBucket
                + ", appInactive=" + appInactive
                + ", backgroundRestricted=" + backgroundRestricted
                + ", powerSave=" + powerSave
                + ", netLocationPermission=" + netLocationPermission
                + ", gpsLocationPermission=" + gpsLocationPermission
                + ", activityPermission=" + activityPermission
                + ", permissionsAutoReset=" + permissionsAutoReset
                + ", gemPvInward=" + gemPvInward
                + ", gemAutoRespond=" + gemAutoRespond
                + ", gemAlertIncidents=" + gemAlertIncidents
                + ", gemPvOutward=" + gemPvOutward
                + "}";
    }
}
