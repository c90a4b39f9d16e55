package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.BillingChangeType;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import java.util.List;
import java.util.Set;

/**
 * Plan, billing and device-limit checks. Every check answers asynchronously, mostly as a single
 * Boolean.
 */
public interface DevicePlanLimits {

    dr.u_2<Boolean> isAccountLocked();

    dr.u_2<Boolean> isBillingEnabled();

    dr.u_2<Boolean> isTrialEligible();

    dr.u_2<Boolean> isPlanActive();

    dr.u_2<Boolean> isPlanExpired();

    dr.u_2<Boolean> canTrialPlan();

    dr.u_2<Boolean> canRenewPlan();

    dr.u_2<Boolean> canUpgradePlan();

    dr.u_2<Boolean> canDowngradePlan();

    dr.u_2<Boolean> canCancelPlan();

    /**
     * The only method returning dr.k_2 rather than dr.u_2.
     */
    dr.k_2<List<PricePlan>> listPricePlans();

    dr.u_2<PricePlan> getCurrentPricePlan();

    /**
     * Compares newPricePlan against the current plan to classify the billing change.
     */
    dr.u_2<BillingChangeType> getBillingChangeType(PricePlan newPricePlan);

    dr.u_2<Boolean> verifyPlanLimits();

    /**
     * The device-list checks each take the devices the action would touch.
     */
    dr.u_2<Boolean> canSyncDevices(List<Device> devices);

    dr.u_2<Boolean> canCheckDevices(List<Device> devices);

    dr.u_2<Boolean> canEnrollDevices(List<Device> devices);

    dr.u_2<Boolean> canAssignDevices(List<Device> devices);

    dr.u_2<Boolean> canBatchDevices(List<Device> devices);

    dr.u_2<Boolean> canPairDevices(List<Device> devices);

    dr.u_2<Boolean> canUnassignDevices(List<Device> devices);

    dr.u_2<Boolean> canSwapDevices(List<Device> devices);

    dr.u_2<Boolean> canReplaceDevices(List<Device> devices);

    dr.u_2<Boolean> canReleaseDevices(List<Device> devices);

    dr.u_2<Boolean> canTransferDevices(List<Device> devices);

    dr.u_2<Boolean> canLinkDevices(List<Device> devices);

    dr.u_2<Boolean> canUnlinkDevices(List<Device> devices);

    dr.u_2<Boolean> canMoveDevices(List<Device> devices);

    dr.u_2<Boolean> canChangeDevices(List<Device> devices);

    /**
     * Takes no device list, unlike the device-list checks above.
     */
    dr.u_2<Boolean> canAddDevices();

    /**
     * Asks about a set of profile types rather than a single one.
     */
    dr.u_2<Boolean> hasProfileTypes(Set<ProfileType> profileTypes);

    dr.u_2<Boolean> canChangeProfile();

    dr.u_2<Boolean> canChangeSettings();

    dr.u_2<Boolean> hasAnyDeviceLimit();

    /**
     * Feature checks are made per DeviceType, since one plan can allow a feature for some device
     * types and not others.
     */
    dr.u_2<Boolean> hasAlertFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasQuietFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasSingleLocationFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasLocationFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasTrackFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasBatteryFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasSosFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasReportFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasBreadcrumbFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasGeofenceFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasScheduleFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasHistoryFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasWatchFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasRingFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasDriveFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasCallFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasVoiceFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasProfileFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasTimerFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasAlarmFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasCheckInFeature(DeviceType deviceType);

    /**
     * Deprecated, along with hasLegacyFeature; keep implementing them while callers remain.
     */
    @Deprecated
    dr.u_2<Boolean> hasSafeZoneFeature(DeviceType deviceType);

    @Deprecated
    dr.u_2<Boolean> hasLegacyFeature(DeviceType deviceType);

    dr.u_2<Boolean> hasMaxDevicesFeature(DeviceType deviceType);
}
