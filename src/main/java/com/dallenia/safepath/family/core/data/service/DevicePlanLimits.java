package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.BillingChangeType;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.ProfileType;

import java.util.List;
import java.util.Set;

/**
 * Plan, billing and device-limit checks. Every check answers asynchronously, mostly as a single
 * Boolean.
 */
public interface DevicePlanLimits {

    io.reactivex.rxjava3.core.Single<Boolean> isAccountLocked();

    io.reactivex.rxjava3.core.Single<Boolean> isBillingEnabled();

    io.reactivex.rxjava3.core.Single<Boolean> isTrialEligible();

    io.reactivex.rxjava3.core.Single<Boolean> isPlanActive();

    io.reactivex.rxjava3.core.Single<Boolean> isPlanExpired();

    io.reactivex.rxjava3.core.Single<Boolean> canTrialPlan();

    io.reactivex.rxjava3.core.Single<Boolean> canRenewPlan();

    io.reactivex.rxjava3.core.Single<Boolean> canUpgradePlan();

    io.reactivex.rxjava3.core.Single<Boolean> canDowngradePlan();

    io.reactivex.rxjava3.core.Single<Boolean> canCancelPlan();

    /**
     * The only method returning io.reactivex.rxjava3.core.Maybe rather than io.reactivex.rxjava3.core.Single.
     */
    io.reactivex.rxjava3.core.Maybe<List<PricePlan>> listPricePlans();

    io.reactivex.rxjava3.core.Single<PricePlan> getCurrentPricePlan();

    /**
     * Compares newPricePlan against the current plan to classify the billing change.
     */
    io.reactivex.rxjava3.core.Single<BillingChangeType> getBillingChangeType(PricePlan newPricePlan);

    io.reactivex.rxjava3.core.Single<Boolean> verifyPlanLimits();

    /**
     * The device-list checks each take the devices the action would touch.
     */
    io.reactivex.rxjava3.core.Single<Boolean> canSyncDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canCheckDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canEnrollDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canAssignDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canBatchDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canPairDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canUnassignDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canSwapDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canReplaceDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canReleaseDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canTransferDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canLinkDevices(List<Device> devices);

    /** Whether the plan gives the my-location feature to one of these devices' types (first match). */
    io.reactivex.rxjava3.core.Single<Boolean> canUseDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canUnlinkDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canMoveDevices(List<Device> devices);

    io.reactivex.rxjava3.core.Single<Boolean> canChangeDevices(List<Device> devices);

    /**
     * Takes no device list, unlike the device-list checks above.
     */
    io.reactivex.rxjava3.core.Single<Boolean> canAddDevices();

    /**
     * Asks about a set of profile types rather than a single one.
     */
    io.reactivex.rxjava3.core.Single<Boolean> hasProfileTypes(Set<ProfileType> profileTypes);

    io.reactivex.rxjava3.core.Single<Boolean> canChangeProfile();

    io.reactivex.rxjava3.core.Single<Boolean> canChangeSettings();

    io.reactivex.rxjava3.core.Single<Boolean> hasAnyDeviceLimit();

    /**
     * Feature checks are made per DeviceType, since one plan can allow a feature for some device
     * types and not others.
     */
    io.reactivex.rxjava3.core.Single<Boolean> hasAlertFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasQuietFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasSingleLocationFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasLocationFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasTrackFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasBatteryFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasSosFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasReportFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasBreadcrumbFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasGeofenceFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasScheduleFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasHistoryFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasWatchFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasRingFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasDriveFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasCallFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasVoiceFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasProfileFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasTimerFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasAlarmFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasCheckInFeature(DeviceType deviceType);

    /**
     * Deprecated, along with hasLegacyFeature; keep implementing them while callers remain.
     */
    @Deprecated
    io.reactivex.rxjava3.core.Single<Boolean> hasSafeZoneFeature(DeviceType deviceType);

    @Deprecated
    io.reactivex.rxjava3.core.Single<Boolean> hasLegacyFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasMaxDevicesFeature(DeviceType deviceType);

    /** Whether the account's plan has any entry that is a valid plan. */
    io.reactivex.rxjava3.core.Single<Boolean> hasValidPlan();

    io.reactivex.rxjava3.core.Single<Boolean> hasMyLocationFeature(DeviceType deviceType);

    io.reactivex.rxjava3.core.Single<Boolean> hasEmergencyContact(DeviceType deviceType);

    /** The current plan's entries, one per device type. */
    io.reactivex.rxjava3.core.Flowable<PricePlanDeviceType> getPricePlanDeviceTypes();

    /** The device type whose plan entry applies to a device of the given type. */
    DeviceType resolveDeviceType(DeviceType deviceType);

    /** Whether the plan entry for the device type passes the check; false when the plan has no entry for it. */
    default io.reactivex.rxjava3.core.Single<Boolean> entryFor(DeviceType deviceType, io.reactivex.rxjava3.functions.Predicate<PricePlanDeviceType> check) {
        return getPricePlanDeviceTypes().any(entry -> entry.getType() == resolveDeviceType(deviceType) && check.test(entry));
    }

    /** Whether any entry of the plan passes the check. */
    default io.reactivex.rxjava3.core.Single<Boolean> anyEntry(io.reactivex.rxjava3.functions.Predicate<PricePlanDeviceType> check) {
        return getPricePlanDeviceTypes().any(check);
    }

    default io.reactivex.rxjava3.core.Single<PricePlan> getPricePlan() {
        return getCurrentPricePlan();
    }

    /** The account's current price plan, under the name the subscription screen reads it by. */
    default io.reactivex.rxjava3.core.Single<PricePlan> getCurrent() {
        return getCurrentPricePlan();
    }

    /** Whether the plan takes devices of this type at all (its entry allows at least one). */
    default io.reactivex.rxjava3.core.Single<Boolean> allows(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.getMaximum() > 0);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> allowsParentalControls() {
        return anyEntry(entry -> entry.isParentalControlsEnabled() && entry.isParentalControlsAllowed());
    }

    default io.reactivex.rxjava3.core.Single<Boolean> allowsParentalControls(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isParentalControlsEnabled() && entry.isParentalControlsAllowed());
    }

    /** Whether parental controls are allowed for the type of any of the devices. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsParentalControlsForAny(List<Device> devices) {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(devices)
            .concatMapSingle(device -> allowsParentalControls(device.getType()))
            .any(allowed -> allowed);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isParentalControlsEnabled() {
        return anyEntry(PricePlanDeviceType::isParentalControlsEnabled);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isParentalControlsEnabled(DeviceType deviceType) {
        return entryFor(deviceType, PricePlanDeviceType::isParentalControlsEnabled);
    }

    /** Pausing the internet is a parental control: allowed when the plan allows parental controls. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsPauseInternet() {
        return allowsParentalControls();
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isCarrierLimitsEnabled() {
        return anyEntry(PricePlanDeviceType::isCarrierLimitsEnabled);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> allowsCarrierLimits() {
        return anyEntry(PricePlanDeviceType::isCarrierLimitsAllowed);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isSosEnabled(DeviceType deviceType) {
        return entryFor(deviceType, PricePlanDeviceType::isSosEnabled);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isSosAllowed(DeviceType deviceType) {
        return entryFor(deviceType, PricePlanDeviceType::isSosAllowed);
    }

    /** Whether any location service (continuous, single, check-in, geofence ...) is on for the type. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsLocation(DeviceType deviceType) {
        return entryFor(deviceType, PricePlanDeviceType::isLocationServicesEnabled);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> allowsCheckIn(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isCheckInEnabled() && entry.isCheckInAllowed());
    }

    default io.reactivex.rxjava3.core.Single<Boolean> allowsDrive(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isDriveEnabled() && entry.isDriveAllowed());
    }

    /** The drive ranking compares the family's drives: allowed when any entry allows drive. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsDriveRanking() {
        return anyEntry(entry -> entry.isDriveEnabled() && entry.isDriveAllowed());
    }

    /** Whether a device of this type can be located on request (single location). */
    default io.reactivex.rxjava3.core.Single<Boolean> isSingleDevicePlan(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isSingleLocationEnabled() && entry.isSingleLocationAllowed());
    }

    /** Whether the plan offers any location service for the device type (allowsLocation). */
    default io.reactivex.rxjava3.core.Single<Boolean> isLocationSupported(DeviceType deviceType) {
        return allowsLocation(deviceType);
    }

    /** Whether the plan offers parental controls for the device type (allowsParentalControls). */
    default io.reactivex.rxjava3.core.Single<Boolean> isParentalControlSupported(DeviceType deviceType) {
        return allowsParentalControls(deviceType);
    }

    /** Whether the plan offers phone security for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> isPhoneSupported(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isPhoneSecurityEnabled() && entry.isPhoneSecurityAllowed());
    }

    /** Whether the plan takes devices of this type (allows). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsDeviceType(DeviceType deviceType) {
        return allows(deviceType);
    }

    /** Whether continuous (live) location is enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsContinuousLocation(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isContinuousLocationEnabled() && entry.isContinuousLocationAllowed());
    }

    /** Whether periodic location is enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsPeriodicLocation(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isPeriodicLocationEnabled() && entry.isPeriodicLocationAllowed());
    }

    /** Whether any of the devices' types allows continuous location. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsContinuousLocationForDevices(List<Device> devices) {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(devices)
            .concatMapSingle(device -> allowsContinuousLocation(device.getType()))
            .any(allowed -> allowed);
    }

    /** Whether any of the devices' types allows periodic location. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsPeriodicLocationForDevices(List<Device> devices) {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(devices)
            .concatMapSingle(device -> allowsPeriodicLocation(device.getType()))
            .any(allowed -> allowed);
    }

    /** Whether any of the devices' types can be located on request (isSingleDevicePlan). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsSingleLocationForDevices(List<Device> devices) {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(devices)
            .concatMapSingle(device -> isSingleDevicePlan(device.getType()))
            .any(allowed -> allowed);
    }

    /** The help center offers "send feedback" to accounts whose plan is valid. */
    default io.reactivex.rxjava3.core.Single<Boolean> isSendFeedbackEnabled() {
        return hasValidPlan();
    }

    /** Whether the plan takes devices of this type (allows). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsPlan(DeviceType deviceType) {
        return allows(deviceType);
    }

    /** The per-type parental controls switch (isParentalControlsEnabled). */
    default io.reactivex.rxjava3.core.Single<Boolean> isParentalControlEnabled(DeviceType deviceType) {
        return isParentalControlsEnabled(deviceType);
    }

    /** Whether a device of this type can be located on request (isSingleDevicePlan). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsSingleDeviceLocation(DeviceType deviceType) {
        return isSingleDevicePlan(deviceType);
    }

    /** Whether ringing a device of this type is enabled and allowed. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsRing(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isRingEnabled() && entry.isRingAllowed());
    }

    /** Whether any entry of the plan has geofences (safety areas) enabled and allowed. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsGeofence() {
        return anyEntry(entry -> entry.isGeofenceEnabled() && entry.isGeofenceAllowed());
    }

    /** Whether geofences are enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsGeofences(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isGeofenceEnabled() && entry.isGeofenceAllowed());
    }

    /** Safe zones are the plan's geofences (allowsGeofences). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsSafeZones(DeviceType deviceType) {
        return allowsGeofences(deviceType);
    }

    /** Whether breadcrumbs are enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsBreadcrumbs(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isBreadcrumbsEnabled() && entry.isBreadcrumbsAllowed());
    }

    /** Whether any of the devices' types allows breadcrumbs (the profile's timeline icon). */
    default io.reactivex.rxjava3.core.Single<Boolean> isBreadcrumbsAvailable(List<Device> devices) {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(devices)
            .concatMapSingle(device -> allowsBreadcrumbs(device.getType()))
            .any(allowed -> allowed);
    }

    /** Whether any of the devices' types has the timeline of noteworthy events enabled and allowed. */
    default io.reactivex.rxjava3.core.Single<Boolean> isTimelineAvailable(List<Device> devices) {
        return io.reactivex.rxjava3.core.Flowable.fromIterable(devices)
            .concatMapSingle(device -> entryFor(device.getType(), entry -> entry.isNoteworthyEventsEnabled() && entry.isNoteworthyEventsAllowed()))
            .any(allowed -> allowed);
    }

    /** Whether any entry of the plan has scheduled alerts enabled and allowed. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsScheduledAlert() {
        return anyEntry(entry -> entry.isScheduledAlertEnabled() && entry.isScheduledAlertAllowed());
    }

    /** Whether SOS alerts are enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> isSosAlertAvailable(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isSosEnabled() && entry.isSosAllowed());
    }

    /** Whether at least one location feature is both enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> isAnyLocationEnabled(DeviceType deviceType) {
        return entryFor(deviceType, entry -> Boolean.TRUE.equals(entry.isAnyLocationFeatureEnabled()));
    }

    /** Whether drive is enabled and allowed for the device type (allowsDrive). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsDriveFor(DeviceType deviceType) {
        return allowsDrive(deviceType);
    }

    /** Whether one more profile of any type fits the plan (isPlanActive). */
    default io.reactivex.rxjava3.core.Single<Boolean> canAddAnyProfile() {
        return isPlanActive();
    }

    /** Whether the account's current plan is a paid one. */
    default io.reactivex.rxjava3.core.Single<Boolean> observePremium() {
        return getCurrentPricePlan().map(plan -> plan.getCost() > 0);
    }

    /** The plan allows parental controls for the type, so its internet can be paused (no upsell). */
    default io.reactivex.rxjava3.core.Single<Boolean> isPausedByPlan(DeviceType deviceType) {
        return allowsParentalControls(deviceType);
    }

    /** Whether a device of this type can be located on request (isSingleDevicePlan). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsSingleDevice(DeviceType deviceType) {
        return isSingleDevicePlan(deviceType);
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isSingleLocateEnabled(DeviceType deviceType) {
        return isSingleDevicePlan(deviceType);
    }

    /** Places are the plan's geofences (allowsGeofences). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsPlaces(DeviceType deviceType) {
        return allowsGeofences(deviceType);
    }

    /** A curfew is a scheduled alert: enabled and allowed for the device type. */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsCurfew(DeviceType deviceType) {
        return entryFor(deviceType, entry -> entry.isScheduledAlertEnabled() && entry.isScheduledAlertAllowed());
    }

    default io.reactivex.rxjava3.core.Single<Boolean> isRingEnabled(DeviceType deviceType) {
        return allowsRing(deviceType);
    }

    /** Wiping a phone is part of phone security (isPhoneSupported). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsPhoneWipe(DeviceType deviceType) {
        return isPhoneSupported(deviceType);
    }

    /** Whether the plan has room for one more device of the type (the linked-devices count, hasQuietFeature). */
    default io.reactivex.rxjava3.core.Single<Boolean> allowsMore(DeviceType deviceType) {
        return hasQuietFeature(deviceType);
    }
}
