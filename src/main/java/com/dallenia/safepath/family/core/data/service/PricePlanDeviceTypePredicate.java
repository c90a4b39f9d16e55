/*
 * An Rx predicate that filters price-plan entries for one device type and one feature rule. The
 * rule is chosen by the integer checkType. For each entry, test asks the DevicePlanChecker to
 * resolve the stored DeviceType, then compares the result with the entry's type using ==. Only if
 * the types match does it apply the feature flags for that rule. Resolution runs again on every
 * call, so the predicate holds no cached state.
 */
package com.dallenia.safepath.family.core.data.service;

import com.dallenia.safepath.family.core.data.model.DeviceType;
import com.dallenia.safepath.family.core.data.model.PricePlanDeviceType;

public final class PricePlanDeviceTypePredicate implements io.reactivex.rxjava3.functions.Predicate {
    /**
     * Values 0 to 12 select a case below. Any other value, such as -1 or 13, falls through to the
     * location-services check after the switch.
     */
    public final int checkType;
    /**
     * Called on every test to map deviceType to the type that plan entries carry.
     */
    public final DevicePlanChecker settings;
    public final DeviceType deviceType;

    public PricePlanDeviceTypePredicate(DevicePlanChecker settings, DeviceType deviceType, int checkType) {
        this.checkType = checkType;
        this.settings = settings;
        this.deviceType = deviceType;
    }

    @Override
    public final boolean test(Object obj) {
        PricePlanDeviceType pricePlanDeviceType = (PricePlanDeviceType) obj;
        // Every check first requires the plan entry to belong to the resolved device type.
        switch (this.checkType) {
            // Geofence needs only the enabled flag here. Case 1 also demands the allowed flag.
            case 0:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isGeofenceEnabled();

            case 1:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isGeofenceEnabled()
                        && pricePlanDeviceType.isGeofenceAllowed();

            // Every one of the listed flags must be off. For example, an entry with both
            // parental-control flags true but isSosAllowed true yields false.
            case 2:
                // Parental controls only, with every other feature off.
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isParentalControlsEnabled()
                        && pricePlanDeviceType.isParentalControlsAllowed()
                        && !pricePlanDeviceType.isPhoneSecurityEnabled()
                        && !pricePlanDeviceType.isPhoneSecurityAllowed()
                        && !pricePlanDeviceType.isGeofenceEnabled()
                        && !pricePlanDeviceType.isGeofenceAllowed()
                        && !pricePlanDeviceType.isContinuousLocationEnabled()
                        && !pricePlanDeviceType.isContinuousLocationAllowed()
                        && !pricePlanDeviceType.isCheckInEnabled()
                        && !pricePlanDeviceType.isCheckInAllowed()
                        && !pricePlanDeviceType.isBreadcrumbsEnabled()
                        && !pricePlanDeviceType.isBreadcrumbsAllowed()
                        && !pricePlanDeviceType.isSosAllowed()
                        && !pricePlanDeviceType.isSosEnabled()
                        && !pricePlanDeviceType.isPeriodicLocationEnabled()
                        && !pricePlanDeviceType.isPeriodicLocationAllowed();

            case 3:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isCheckInEnabled()
                        && pricePlanDeviceType.isCheckInAllowed();

            case 4:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isDriveEnabled()
                        && pricePlanDeviceType.isDriveAllowed();

            case 5:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isPeriodicLocationEnabled()
                        && pricePlanDeviceType.isPeriodicLocationAllowed();

            case 6:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isParentalControlsEnabled()
                        && pricePlanDeviceType.isParentalControlsAllowed();

            // Only the enabled flag is checked. Case 12 checks phone security enabled and allowed
            // together.
            case 7:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isPhoneSecurityEnabled();

            // Checks SOS allowed alone. Case 11 checks SOS enabled alone, and neither case
            // requires both flags.
            case 8:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isSosAllowed();

            case 9:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isRingEnabled();

            // A looser form of case 6: parental controls enabled is enough, without the allowed
            // flag.
            case 10:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isParentalControlsEnabled();

            case 11:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isSosEnabled();

            case 12:
                return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                        && pricePlanDeviceType.isPhoneSecurityEnabled()
                        && pricePlanDeviceType.isPhoneSecurityAllowed();

        }

        // The fallback for every checkType outside 0 to 12 still requires the resolved device type
        // to match.
        return pricePlanDeviceType.getType() == this.settings.resolveDeviceType(this.deviceType)
                && pricePlanDeviceType.isLocationServicesEnabled();
    }
}
