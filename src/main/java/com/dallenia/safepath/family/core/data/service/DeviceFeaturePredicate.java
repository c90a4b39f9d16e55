/*
 * Filters price-plan entries for one device type and one feature: filterType picks which feature
 * flags test() demands, and every case also requires the entry's type to equal
 * deviceService.resolveDeviceType(deviceType). Handed to RxJava as a raw Predicate, it receives
 * untyped items and casts each one to PricePlanDeviceType.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;

public final class DeviceFeaturePredicate implements io.reactivex.rxjava3.functions.Predicate {
    public final DevicePlanChecker deviceService;
    public final DeviceType deviceType;
    /**
     * Selects the case in test(); values 0 to 9 have their own checks, and any other value,
     * negatives included, falls through to the check-in test.
     */
    public final int filterType;

    @Override
    public boolean test(Object o) {
        // An item that is not a PricePlanDeviceType throws ClassCastException here.
        PricePlanDeviceType type = (PricePlanDeviceType) o;
        // Each case requires the plan entry to match the device type and the feature to be on
        switch (this.filterType) {
            // resolveDeviceType is called again on every test and compared with ==. Example:
            // filterType 3 with a matching entry whose ring is enabled but not allowed returns
            // false.
            case 0: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isLocationServicesEnabled() && type.isLocationServicesAllowed();
            case 1: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isBreadcrumbsEnabled();
            // Cases 0 and 2 apply the same test.
            case 2: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isLocationServicesEnabled() && type.isLocationServicesAllowed();
            case 3: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isRingEnabled() && type.isRingAllowed();
            case 4: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isDriveEnabled();
            case 5: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isSingleLocationEnabled();
            // Case 6 checks no feature flag, only that the entry's maximum is at least one.
            case 6: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.getMaximum() > 0;
            case 7: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isSingleLocationEnabled() && type.isSingleLocationAllowed();
            case 8: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isBreadcrumbsEnabled() && type.isBreadcrumbsAllowed();
            case 9: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isContinuousLocationEnabled() && type.isContinuousLocationAllowed();
            default: return type.getType() == this.deviceService.resolveDeviceType(this.deviceType)
                    && type.isCheckInEnabled();
        }
    }

    public DeviceFeaturePredicate(DevicePlanChecker deviceService, DeviceType deviceType, int value) {
        this.filterType = value;
        this.deviceService = deviceService;
        this.deviceType = deviceType;
    }
}
