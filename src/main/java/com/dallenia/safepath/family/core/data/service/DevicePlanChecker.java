/*
 * Answers price-plan capability questions as RxJava Singles by loading the current account's plan
 * and testing its per-device-type entries. Most checks flatten the plan's entries with
 * getPricePlanDeviceTypes, keep those that pass a predicate, and emit true on the first match or
 * false when none match. The list variants loop over the given devices, block on one per-device
 * check for each, and stop at the first device that passes. A few list checks instead fold all
 * entries into a map through matchesPricePlanDevices and match the devices against that map.
 * Nothing is cached, so every check reads the account repository again through
 * getCurrentPricePlan.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.Account;
import com.dallenia.safepath.family.core.data.model.BillingChangeType;
import com.dallenia.safepath.family.core.data.model.Device;
import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlan;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;
import com.dallenia.safepath.family.core.data.model.ProfileType;
import com.dallenia.safepath.family.core.data.repository.Repository;

import api.service.PricePlanService;
import app.dispatch.DispatchingCallback;
import app.functions.MultiCaseMapper;
import family.reward.listeners.ItemMapper;
import parentalcontrol.PropertySelector;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/**
 * Holds no state besides the four injected dependencies, so each result reflects the repository
 * contents at the moment the returned Single is subscribed, or at the moment blockingGet runs in
 * the list checks.
 */
public final class DevicePlanChecker implements DevicePlanLimits {
    public final Repository<Object, Account> accounts;
    public final Repository<String, Device> devices;
    public final PricePlanService pricePlans;
    public final dagger.Lazy<ProfileService> profiles;

    /**
     * Only stores the references without checking them; a null dependency fails only when a method
     * that uses it is called.
     */
    public DevicePlanChecker(Repository<Object, Account> accounts,
        Repository<String, Device> devices, PricePlanService pricePlans, dagger.Lazy<ProfileService> profiles) {
        this.accounts = accounts;
        this.devices = devices;
        this.pricePlans = pricePlans;
        this.profiles = profiles;
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> verifyPlanLimits() {
        // Building FlowableFilter directly behaves like calling filter on the flowable. Worked
        // case: with three entries where only the second passes, the filter emits that entry, map
        // turns it into true, and first takes it and cancels upstream, so the third entry is never
        // tested. If no entry passes, or the plan has no entries, the flowable completes and first
        // emits its default of false. If the plan cannot be loaded, the error reaches the
        // subscriber, because no fallback is set.
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.PARENTAL_CONTROLS_ENABLED)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<BillingChangeType> getBillingChangeType(PricePlan newPricePlan) {
        // The current plan must load first. The mapper then receives this checker and the new plan
        // and supplies the Single that decides the change type. If the current plan fails to load,
        // the mapper never runs and the error propagates.
        return getCurrentPricePlan().flatMap(new MultiCaseMapper(this, newPricePlan, 10));
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasWatchFeature(DeviceType device) {
        // This and the other per-device feature checks share one shape and differ only in the
        // predicate class and the integer passed to it with the checker and device type.
        return getPricePlanDeviceTypes()
            .filter(new DeviceFeaturePredicate(this, device, 6))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasTrackFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new PricePlanDeviceTypePredicate(this, device, 7))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasAlertFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, device, 5))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasLocationFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 1))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasHistoryFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new PricePlanDeviceTypePredicate(this, device, 10))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasLegacyFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, device, 0))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasValidPlan() {
        // A plan that loads but has no device-type entries yields false here, the same as a plan
        // whose entries all fail the predicate.
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.IS_VALID_PLAN)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasSingleLocationFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new PricePlanDeviceTypePredicate(this, device, 0))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasMaxDevicesFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 13))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasMyLocationFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new PricePlanDeviceTypePredicate(this, device, 4))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasGeofenceFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new PricePlanDeviceTypePredicate(this, device, 6))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasRingFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, device, 10))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasBreadcrumbFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new PricePlanDeviceTypePredicate(this, device, 5))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasDriveFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 8))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasSosFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 9))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasReportFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new DeviceFeaturePredicate(this, device, 8))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasAlarmFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 11))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasVoiceFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new DeviceFeaturePredicate(this, device, 9))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasBatteryFeature(DeviceType device) {
        return getPricePlanDeviceTypes()
            .filter(new DeviceFeaturePredicate(this, device, 7))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasProfileFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, device, 3))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasQuietFeature(DeviceType device) {
        // This is the only method that reads the device repository. Only the first emission of
        // getAll is mapped, and any error is turned into false, including the
        // NoSuchElementException that firstOrError raises when getAll emits nothing.
        return devices.getAll()
            .firstOrError()
            .map(new MultiCaseMapper(this, device, 8))
            .onErrorReturnItem(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasScheduleFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, device, 2))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasSafeZoneFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 12))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasCheckInFeature(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 2))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasEmergencyContact(DeviceType device) {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), new PricePlanDeviceTypePredicate(this, device, 3))
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> isPlanActive() {
        // A new set is built on each call, so the four types can be changed here without touching
        // other callers of hasProfileTypes.
        HashSet<ProfileType> types = new HashSet<>();
        types.add(ProfileType.Admin);
        types.add(ProfileType.Viewer);
        types.add(ProfileType.Child);
        types.add(ProfileType.Thing);
        return hasProfileTypes(types);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> isAccountLocked() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.GEOFENCE_ALLOWED)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> isPlanExpired() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.GEOFENCE_ENABLED)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> isTrialEligible() {
        // Unlike the filter-based checks, this check reports false when the account or plan cannot
        // be loaded, and also when the mapper throws, instead of passing the error on.
        return getCurrentPricePlan().map(ResultMapper.sendFeedbackEnabledMapper)
            .onErrorReturnItem(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> isBillingEnabled() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PlanPredicate.billingEnabledPredicate)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canAddDevices() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PlanPredicate.addDevicesPredicate)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canChangeProfile() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.CARRIER_LIMITS_ENABLED)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canLinkDevices(List<Device> list) {
        // An empty list returns false without reading the plan. Each blockingGet blocks the
        // calling thread and reloads the plan, so the work grows with the list size. For devices A
        // and B, where A fails and B passes, the plan is read twice and true is returned. A
        // plan-load error is thrown out of blockingGet to the caller rather than delivered through
        // the Single.
        for (Device device : list) {
            if (hasSingleLocationFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canUnlinkDevices(List<Device> list) {
        for (Device device : list) {
            if (hasVoiceFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canUpgradePlan() {
        // A failure to load the plan, or a mapper exception, gives false. The same fallback
        // applies to canDowngradePlan and canRenewPlan.
        return getCurrentPricePlan().map(PriceMapper.driveRankingEnabledMapper)
            .onErrorReturnItem(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canDowngradePlan() {
        return getCurrentPricePlan().map(PriceMapper.downgradeMapper)
            .onErrorReturnItem(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canRenewPlan() {
        return getCurrentPricePlan().map(ResultMapper.renewMapper)
            .onErrorReturnItem(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canTrialPlan() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PlanPredicate.scheduledAlertAllowedPredicate)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canCancelPlan() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.SCHEDULED_ALERT_ENABLED)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canUseDevices(List<Device> list) {
        for (Device device : list) {
            if (hasMyLocationFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canPairDevices(List<Device> list) {
        // The device-list checks that use matchesPricePlanDevices differ only in the function they
        // pass. That function decides how each plan entry is turned into the value stored while
        // collecting.
        return matchesPricePlanDevices(list, ItemMapper.CARRIER_ACTIVITY_ENABLED);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canSyncDevices(List<Device> list) {
        for (Device device : list) {
            if (hasGeofenceFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canCheckDevices(List<Device> list) {
        return matchesPricePlanDevices(list, PropertySelector.MATCHES_CARRIER_ENABLED);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canBatchDevices(List<Device> list) {
        return matchesPricePlanDevices(list, ItemMapper.CARRIER_ACTIVITY_AVAILABLE);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canMoveDevices(List<Device> list) {
        for (Device device : list) {
            if (hasBatteryFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canUnassignDevices(List<Device> list) {
        for (Device device : list) {
            DeviceType type = device.getType();
            // This inlines the same filter, map and first chain that the named feature checks use,
            // with a DeviceFeaturePredicate built for this device's type, and blocks on it once
            // per device.
            if (new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<PricePlanDeviceType>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, type, 1)).map(entry -> true).first(false).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canAssignDevices(List<Device> list) {
        for (Device device : list) {
            if (hasHistoryFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canReplaceDevices(List<Device> list) {
        for (Device device : list) {
            if (hasReportFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canSwapDevices(List<Device> list) {
        return matchesPricePlanDevices(list, PropertySelector.MATCHES_CARRIER_ALLOWED);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canEnrollDevices(List<Device> list) {
        for (Device device : list) {
            if (hasTrackFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canReleaseDevices(List<Device> list) {
        for (Device device : list) {
            if (hasBreadcrumbFeature(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canTransferDevices(List<Device> list) {
        for (Device device : list) {
            DeviceType type = device.getType();
            if (new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<PricePlanDeviceType>(getPricePlanDeviceTypes(), new DeviceFeaturePredicate(this, type, 4)).map(entry -> true).first(false).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    /** Calls go over VoIP, which a plan entry only ever allows (it has no enabled flag). */
    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasCallFeature(DeviceType device) {
        // The method reference is tested against plan entries for the given device type.
        return entryFor(device, PricePlanDeviceType::isVoipAllowed);
    }

    /** Timers (internet time limits) are a parental control of the device type. */
    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasTimerFeature(DeviceType device) {
        // Both flags must be set on the entry; an entry that is allowed but not enabled does not
        // count.
        return entryFor(device, entry -> entry.isParentalControlsEnabled() && entry.isParentalControlsAllowed());
    }

    /** Whether the plan takes any device at all. */
    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasAnyDeviceLimit() {
        // Only a positive maximum counts, so entries with a maximum of zero or below give false.
        return anyEntry(entry -> entry.getMaximum() > 0);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canChangeDevices(List<Device> list) {
        // Same first-match rule as canLinkDevices: true once the plan takes one of the device types.
        for (Device device : list) {
            // Like the other loops, this blocks once per device, and an empty list falls through
            // to false.
            if (allows(device.getType()).blockingGet()) {
                return io.reactivex.rxjava3.core.Single.just(true);
            }
        }
        return io.reactivex.rxjava3.core.Single.just(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> canChangeSettings() {
        return new io.reactivex.rxjava3.internal.operators.flowable.FlowableFilter<>(getPricePlanDeviceTypes(), PricePlanFeaturePredicate.PARENTAL_CONTROLS_ALLOWED)
            .map(entry -> true).first(false);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<Boolean> hasProfileTypes(Set<ProfileType> types) {
        // zip waits for both the profile list and the current plan, then hands both to the adapter
        // together with the requested types. An error from either source fails the result. The
        // lazy profile service is resolved only here, on the first call to get.
        return io.reactivex.rxjava3.core.Single.zip(
            profiles.get().getProfileList(),
            getCurrentPricePlan(),
            new MultiModeAdapter(types, 0));
    }

    @Override
    public io.reactivex.rxjava3.core.Maybe<List<PricePlan>> listPricePlans() {
        // The Single from the price-plan service is flat-mapped through the dispatching callback,
        // which receives this checker. If that Maybe completes empty, the list mapper is skipped
        // and the result is empty.
        return pricePlans.get()
            .flatMapMaybe(new DispatchingCallback(this, 11))
            .map(ResultMapper.pricePlanListMapper);
    }

    @Override
    public io.reactivex.rxjava3.core.Single<PricePlan> getCurrentPricePlan() {
        // The account is requested with a null key, and only the first mapped emission is used. If
        // the repository emits nothing, firstOrError signals NoSuchElementException. That error
        // either reaches subscribers or becomes false in the checks that set onErrorReturnItem.
        return accounts.get(null).map(ResultMapper.accountPlanMapper).firstOrError();
    }

    public io.reactivex.rxjava3.core.Flowable<PricePlanDeviceType> getPricePlanDeviceTypes() {
        // The plan's device-type entries are emitted one by one. An empty collection gives an
        // empty flowable, which the feature checks turn into false.
        return getCurrentPricePlan().flattenAsFlowable(ResultMapper.deviceTypesMapper);
    }

    // A profile device is checked as a router
    public DeviceType resolveDeviceType(DeviceType device) {
        // Every other type, including null, is returned unchanged, because the comparison is by
        // reference and never dereferences the argument.
        return device == DeviceType.ProfileDevice ? DeviceType.Router : device;
    }

    public io.reactivex.rxjava3.core.Single<Boolean> matchesPricePlanDevices(List<Device> list, Function<PricePlanDeviceType, Boolean> pf) {
        // An empty device list gives false at once, without loading the plan or calling pf.
        if (list.isEmpty()) {
            return io.reactivex.rxjava3.core.Single.just(false);
        }
        io.reactivex.rxjava3.core.Flowable<PricePlanDeviceType> pricePlanDeviceTypes = getPricePlanDeviceTypes();
        // A fresh map is made per call and serves as the reduce accumulator. The collector is
        // applied to it with each plan entry in emission order, and the final map is emitted once
        // the entries complete.
        HashMap pricePlanDeviceMap = new HashMap<>();
        // The adapter wraps pf, so pf is applied during collection rather than during the later
        // match.
        MultiModeAdapter collector = new MultiModeAdapter(pf, 1);
        io.reactivex.rxjava3.internal.operators.flowable.FlowableReduceSeedSingle collected = new io.reactivex.rxjava3.internal.operators.flowable.FlowableReduceSeedSingle<>(pricePlanDeviceTypes, pricePlanDeviceMap, collector);
        // After collection, the matcher gets this checker and the device list and is applied to
        // the collected map. A plan with no entries still reaches the matcher, with an empty map.
        MultiCaseMapper matcher = new MultiCaseMapper(this, list, 9);
        return collected.map(matcher);
    }
}
