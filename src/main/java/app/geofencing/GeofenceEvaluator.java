package app.geofencing;

/**
 * What the safe zones screen checks a device against a geofence with (family.device.TaskCallable
 * kind 3): whether the device's location is shared (locationRules, an app.common2.DeviceLocationRules)
 * and whether the plan allows safe zones for the device's type (pricePlanService, a
 * com.dallenia.safepath.family.core.data.service.DevicePlanLimits). The fields are untyped, as
 * TaskCallable casts each one before use.
 */
public final class GeofenceEvaluator {
    public final Object locationRules;
    public final Object pricePlanService;

    public GeofenceEvaluator(Object locationRules, Object pricePlanService) {
        this.locationRules = locationRules;
        this.pricePlanService = pricePlanService;
    }
}
