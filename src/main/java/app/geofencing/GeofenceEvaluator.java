package app.geofencing;

import app.common2.DeviceLocationRules;

import com.dallenia.safepath.family.core.data.service.DevicePlanLimits;

/**
 * What the safe zones screen checks a device against a geofence with (family.device.TaskCallable
 * kind 3): whether the device's location is shared, and whether the plan allows safe zones for
 * the device's type.
 */
public final class GeofenceEvaluator {
    public final DeviceLocationRules locationRules;
    public final DevicePlanLimits pricePlanService;

    public GeofenceEvaluator(DeviceLocationRules locationRules, DevicePlanLimits pricePlanService) {
        this.locationRules = locationRules;
        this.pricePlanService = pricePlanService;
    }
}
